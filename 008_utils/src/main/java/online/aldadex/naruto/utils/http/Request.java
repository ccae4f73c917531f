/*
 * Base for an http call: the caller sets the URL, headers and bodies through the generated
 * setters, then picks the method, and gets a Result back.
 */
package online.aldadex.naruto.utils.http;

import java.util.Map;

import lombok.Setter;

import okhttp3.MediaType;

/**
 * 类功能<br>
 *
 * @DESCRIPTION http请求: 调用方用setter填好地址与参数, 再选择请求方式
 */
@Setter
public abstract class Request {

	protected String targetUrl;

	/**
	 * Unless a caller sets another type, bodies are sent as JSON in UTF-8.
	 */
	protected MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

	protected Map<String, Object> urlParamMap;

	protected Map<String, Object> headerParamMap;

	protected Object requestBody;

	protected Map<String, Object> requestBodyMap;

	protected Object formBody;

	protected Map<String, Object> formParamMap;

	public abstract Result get();

	public abstract Result post();

	public abstract Result postForm();

	public abstract Result put();

	public abstract Result delete();
}
