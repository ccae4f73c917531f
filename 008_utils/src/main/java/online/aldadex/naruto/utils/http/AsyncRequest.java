/*
 * Request subclass whose get, post, postForm, put and delete overrides each return null without
 * building or sending a request.
 */
package online.aldadex.naruto.utils.http;

public class AsyncRequest extends Request {
	
	
	public AsyncRequest() {
		super();
	}

	@Override
	public Result get() {

		return null;
	}

	@Override
	public Result post() {

		return null;
	}

	@Override
	public Result postForm() {
		
		return null;
	}
	
	@Override
	public Result put() {
		
		return null;
	}

	@Override
	public Result delete() {
		
		return null;
	}
}
