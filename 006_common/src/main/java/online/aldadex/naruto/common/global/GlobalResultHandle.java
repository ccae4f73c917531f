/*
 * Wraps each response body of an @Api controller in a ResultFactory success result just before
 * Spring writes it. Bodies that are already a ResultFactory pass through untouched, and String
 * bodies are sent as the result's JSON text.
 */
package online.aldadex.naruto.common.global;

import online.aldadex.naruto.annotation.controller.Api;
import online.aldadex.naruto.utils.ResultFactory;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * <p>
 * GlobalResultHandle
 * 系统全局响应处理: @Api控制器的返回值统一包装为ResultFactory
 * </p>
 *
 */
@RestControllerAdvice(annotations = Api.class)
public class GlobalResultHandle implements ResponseBodyAdvice<Object> {

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Returns true for every return type because the annotations filter on the advice already
        // limits it to @Api controllers; beforeBodyWrite then decides what to do with each body.
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        // A controller that builds its own result keeps its code and message, for example B20001,
        // instead of getting a second wrapper.
        if (body instanceof ResultFactory) {
            return body;
        }
        // Any other body, null included, becomes the data of a success result.
        ResultFactory<Object> result = ResultFactory.success(body);
        // Spring writes a String with its String converter, so the result goes out as JSON text.
        return body instanceof String ? result.toJson() : result;
    }
}
