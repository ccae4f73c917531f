/*
 * Contract for turning a response body stream in a given charset into a bean or a list, plus a
 * key-mapping lookup.
 */
package online.aldadex.naruto.utils.http;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

public interface ResultConvertor {

	public <T> T toBean(Type type, InputStream inputStream, Charset charset);
	
	public <T> List<T> toList(Class<T> classT, InputStream inputStream, Charset charset);
	
	public String mapping(String key);
}
