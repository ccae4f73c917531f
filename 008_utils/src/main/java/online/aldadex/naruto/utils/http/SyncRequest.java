/*
 * Sends HTTP requests through a supplied OkHttp client and blocks until each call returns. Every
 * verb method builds an OkHttp request from the inherited URL, query, header and body fields and
 * hands it to execute, which wraps the response and the convertor in a Result. Instances come from
 * SyncRequestBuilder, which passes only the client and the convertor to the package-private
 * constructor.
 */
package online.aldadex.naruto.utils.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Objects;

import lombok.ToString;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import online.aldadex.naruto.exception.HttpException;
import online.aldadex.naruto.utils.StringUtils;

import org.apache.commons.collections4.MapUtils;

/**
 * 类功能<br>
 *
 * @DESCRIPTION 同步http请求需要请求完成之后再去处理
 */
public class SyncRequest extends Request {
    
	
	private OkHttpClient client;
	private ResultConvertor convertor;
	
	@Override
	public Result get() {

		return execute(buildRequest().build());
	}

	@Override
	public Result post() {

		return post(buildBody());
	}

	@Override
	public Result postForm() {

		return post(buildFormBody());
	}
	
	private Result post(RequestBody body) {
		
		return execute(buildRequest().post(body).build());
	}

	/**
	 * Shared by every request method.
	 */
	private Result execute(okhttp3.Request request) {

		Response response = null;
		try {
			// An IOException is rethrown as the unchecked HttpException, with the original cause
			// attached.
			response = client.newCall(request).execute();
		} catch (IOException e) {
        	throw new HttpException("http请求失败", e);
		}
		return Result.builder().response(response).convertor(convertor).build();
	}
	
	private FormBody buildFormBody() {

		FormBody.Builder builder = new FormBody.Builder();
		if (Objects.nonNull(formBody)) {
			// formBody is round-tripped through fastjson, so each of its serialized properties
			// becomes one string form field; formParamMap is used only when formBody is null.
			JSONObject object = JSON.parseObject(JSON.toJSONString(formBody));
			object.keySet().forEach(key -> builder.add(key, object.getString(key)));
		} else if (MapUtils.isNotEmpty(formParamMap)) {
			formParamMap.keySet().forEach(key -> builder.add(key, MapUtils.getString(formParamMap, key)));
		}
		return builder.build();
	}
	
	@Override
	public Result put() {

		return execute(buildRequest().put(buildBody()).build());
	}

	@Override
	public Result delete() {

		return execute(buildRequest().delete().build());
	}
	
	private okhttp3.Request.Builder buildRequest() {
		
		String urlParams = StringUtils.convertToUrlParams(urlParamMap);
		
		// The query string is appended to targetUrl exactly as convertToUrlParams returns it, with
		// no separator added; a blank result leaves the URL unchanged.
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(targetUrl + (org.apache.commons.lang3.StringUtils.isBlank(urlParams) ? "" : urlParams));
		if(MapUtils.isNotEmpty(headerParamMap)) {
			// String.valueOf turns a null header value into the text "null".
			headerParamMap.forEach((key, val) -> builder.addHeader(key, String.valueOf(val)));
		}
		return builder;
	}

	@SuppressWarnings("deprecation")
	private RequestBody buildBody() {

		RequestBody body = null;
		// requestBody wins: a String is sent verbatim and anything else as fastjson JSON. Next
		// comes a non-empty requestBodyMap as JSON, otherwise the literal "{}", so post and put
		// always carry a body.
		if(Objects.nonNull(requestBody)) {
			if(requestBody instanceof String) {
				body = RequestBody.create(mediaType, requestBody.toString());
			}else {
				body = RequestBody.create(mediaType, JSON.toJSONString(requestBody));
			}
		}else if (MapUtils.isNotEmpty(requestBodyMap)) {
			body = RequestBody.create(mediaType, JSON.toJSONString(requestBodyMap));
		} else {
			body = RequestBody.create(mediaType, "{}");
		}

		return body;
	}
	
	SyncRequest(OkHttpClient client, ResultConvertor convertor){
		this.client = client;
		this.convertor = convertor;
	}
	
	public static SyncRequestBuilder builder() {
        return new SyncRequestBuilder();
    }
	
	 
	@ToString
	public static class SyncRequestBuilder{
		
		private OkHttpClient client;
		private ResultConvertor convertor;
		
		SyncRequestBuilder(){
			
		}
		
		public SyncRequestBuilder client(OkHttpClient client) {
			
			this.client = client;
			return this;
		}
		
		public SyncRequestBuilder convertor(ResultConvertor convertor) {
			
			this.convertor = convertor;
			return this;
		}

		public SyncRequest build() {
			
			return new SyncRequest(client, convertor);
		}
	
		
	}
}
