/*
 * Spring MVC interceptor that gates controller methods on a login token taken from a configured
 * request header, unless the method's WebSecurity annotation sets required to false. checkToken
 * turns the token's JWT id into a cache key with a configured prefix and compares the cached value
 * with the header token. On failure, preHandle either writes the result as JSON and stops the
 * request, or throws, depending on whether the application bean's superclass carries
 * EnableGlobalResultHandle. afterCompletion re-stores a still-matching token with the configured
 * expire time.
 */
package online.aldadex.naruto.security.core;

import com.alibaba.fastjson.JSON;

import io.jsonwebtoken.Claims;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import online.aldadex.naruto.annotation.token.WebSecurity;
import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.common.global.enable.EnableGlobalResultHandle;
import online.aldadex.naruto.security.props.TokenProperties;
import online.aldadex.naruto.security.utils.JwtHelper;
import online.aldadex.naruto.utils.Assert;
import online.aldadex.naruto.utils.ResultFactory;
import online.aldadex.naruto.utils.StringUtils;
import online.aldadex.naruto.utils.response.CommonCodeMessage;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 针对WebSecurity注解的全局LoginToken拦截器
 */
public class TokenHandlerInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(TokenHandlerInterceptor.class);
    @Autowired
    private TokenProperties props;

    @Autowired
    private ApplicationContext context;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (handler instanceof HandlerMethod) {
            Method method = ((HandlerMethod) handler).getMethod();
            WebSecurity security = null;
            String path = request.getServletPath();
            log.info("请求路径：" + path);
            if (method.isAnnotationPresent(WebSecurity.class)) {
                security = method.getAnnotation(WebSecurity.class);
            }
            // A missing annotation counts as required, so only methods explicitly marked required
            // false skip the check.
            if (security == null || security.required()) {
                ResultFactory<Object> result = checkToken(request);
                if (!StringUtils.equals(CommonCodeMessage.SUCCESS.getCode(), result.code)) {
                    // Returning false after writing the body stops the handler chain; the other
                    // branch surfaces the failure reason as the exception message instead.
                    if(isEnableGlobalResultHandle()){
                        returnError(response, result);
                        return false;
                    }else{
                        log.info("Token验证未通过,原因:[ {} ]", result.message);
                        throw new RuntimeException(result.message);
                    }
                }
            }

        }
        // Reached by non-HandlerMethod handlers, exempt methods and valid tokens; the interface
        // default returns true.
        return HandlerInterceptor.super.preHandle(request, response, handler);
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Runs after every request, including ones rejected in preHandle; a blank header skips the
        // refresh.
        String token = request.getHeader(props.getHeader().getKey());
        if(StringUtils.isNotBlank(token)){
            String cacheKey = getTokenCacheKey(token);
            // Writes back only when the cache still holds this exact token, so a token already
            // replaced by a newer login is not restored over it.
            if (StringUtils.equals(CacheSupport.get(cacheKey), token)) {
                CacheSupport.cache(cacheKey,token,props.getCache().getExpireTime());
            }
        }
    }

    /**
     * token校验
     * @param request 请求
     * @return 响应结果
     */
    private ResultFactory<Object> checkToken(HttpServletRequest request) {
        String token = request.getHeader(props.getHeader().getKey());
        // This assertion sits outside the try, so any failure it raises propagates instead of
        // becoming a FAIL result.
        Assert.notBlank(token, "Token不能为空");
        try {
            // Key derivation parses the JWT here, so exceptions from parsing or the cache lookup
            // become the generic failure result below.
            String redisToken = CacheSupport.get(getTokenCacheKey(token));
            if (StringUtils.isBlank(redisToken)) {
                log.info("Token认证失败,Token登录超时");
                return ResultFactory.create(CommonCodeMessage.FAIL.getCode(), "Token登录超时");
            }
            // A different cached value means a later login under the same id overwrote the entry.
            if (!StringUtils.equals(redisToken, token)) {
                log.info("Token认证失败,已在其他地方登陆");
                return ResultFactory.create(CommonCodeMessage.FAIL.getCode(), "账号已在其他地方登陆");
            }
        } catch (Exception e) {
            log.error("Token验证异常", e);
            return ResultFactory.create(CommonCodeMessage.FAIL.getCode(), "Token验证异常");
        }
        // preHandle checks only the code of this result, not its message.
        return ResultFactory.create(CommonCodeMessage.SUCCESS.getCode(), "Token验证异常");
    }

    /**
     * 获取token缓存名
     * @param token token
     * @return 缓存名
     */
    private String getTokenCacheKey(String token) {
        // The key is prefix plus the JWT id claim, e.g. prefix "token:" and id "42" give
        // "token:42"; afterCompletion and checkToken must build it identically.
        return props.getCache().getPrefix() + ((Claims) JwtHelper.getClaims(token).getBody()).getId();
    }

    /**
     * 是否启用全局响应
     * @return true为启用， false为不启用
     */
    private boolean isEnableGlobalResultHandle(){
        Map<String, Object> beanMap = context.getBeansWithAnnotation(SpringBootApplication.class);
        // With no annotated bean the non-global path is taken and failures are thrown.
        if(MapUtils.isEmpty(beanMap)){
            return false;
        }
        // Only the first bean is inspected, and through its superclass, since Spring registers
        // configuration beans as subclasses generated from the annotated class.
        return beanMap.values().toArray()[0].getClass().getSuperclass().isAnnotationPresent(EnableGlobalResultHandle.class);
    }

    /**
     * 返回错误信息
     * @param response 响应对象
     * @param result 错误原因
     * @throws IOException 异常
     */
    private void returnError(HttpServletResponse response,ResultFactory<Object> result) throws IOException {
        response.setContentType("application/json");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        // try-with-resources closes the writer after the flush, completing the response body.
        try(PrintWriter writer = response.getWriter()){
            writer.write(JSON.toJSONString(result));
            writer.flush();
        }
    }
}
