/*
 * Holds an http response and converts its body through the caller's ResultConvertor, with the
 * charset taken from the body's content type.
 */
package online.aldadex.naruto.utils.http;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.Builder;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 类功能<br>
 *
 * @DESCRIPTION http请求结果: 通过调用方的ResultConvertor读取响应体, 读取后关闭响应
 */
@Builder
public class Result {

	private Response response;

	private ResultConvertor convertor;

	public <T> T toBean(Type type) {
		// Try-with-resources closes the response once conversion ends, so a Result can be read
		// only once, by either toBean or toList.
		try (Response closing = response) {
			ResponseBody body = closing.body();
			return convertor.toBean(type, body.byteStream(), charset(body));
		}
	}

	public <T> List<T> toList(Class<T> classT) {
		try (Response closing = response) {
			ResponseBody body = closing.body();
			return convertor.toList(classT, body.byteStream(), charset(body));
		}
	}

	/**
	 * The charset the body names, UTF-8 when it names none.
	 */
	private static Charset charset(ResponseBody body) {
		MediaType contentType = body.contentType();
		// A content type that names no charset also gives UTF-8, so text/plain reads as UTF-8.
		return contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
	}
}
