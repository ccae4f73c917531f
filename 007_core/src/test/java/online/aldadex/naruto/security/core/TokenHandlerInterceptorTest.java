/*
 * Runs the token interceptor from NarutoSecuritySpringConfiguration in front of a test controller,
 * with a live Redis on localhost as the token cache. A token passes only if the token cached under
 * token: plus its JWT id is the same token, and a pass renews that entry's ttl. Each failure comes
 * back as a JSON result because global result handling is on, and a call counter shows that the
 * handler never ran. A request with no token header is refused unless the handler is marked as not
 * needing one.
 */
package online.aldadex.naruto.security.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.concurrent.atomic.AtomicInteger;

import online.aldadex.naruto.annotation.token.WebSecurity;
import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.common.global.enable.EnableGlobalResultHandle;
import online.aldadex.naruto.security.spring.NarutoSecuritySpringConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Runs against the Redis server on localhost that the README's test command starts.
 */
@SpringBootTest(classes = TokenHandlerInterceptorTest.Application.class, properties = "spring.redis.host=localhost")
@AutoConfigureMockMvc
class TokenHandlerInterceptorTest {

    /**
     * Imports the security configuration that registers the interceptor for every path, plus the
     * controller it guards.
     */
    @SpringBootApplication
    @EnableGlobalResultHandle
    @Import({NarutoSecuritySpringConfiguration.class, SecuredController.class})
    static class Application {
    }

    @RestController
    static class SecuredController {
        /**
         * Static so it counts handler runs across requests and tests; a test compares it before
         * and after to show that the interceptor stopped a request.
         */
        static final AtomicInteger CALLS = new AtomicInteger();

        @GetMapping("/secured")
        String secured() {
            CALLS.incrementAndGet();
            return "ok";
        }

        /**
         * required = false lets this handler run without a token header.
         */
        @WebSecurity(required = false)
        @GetMapping("/open")
        String open() {
            return "open";
        }
    }

    /**
     * Builds a signed JWT with the given id and subject. Any key works, since JwtHelper drops the
     * signature before parsing.
     */
    static String token(String id, String subject) {
        return Jwts.builder().setId(id).setSubject(subject).signWith(SignatureAlgorithm.HS256, "secret".getBytes()).compact();
    }

    @Autowired
    private MockMvc mvc;

    @Autowired
    private StringRedisTemplate redisTemplate;

    private ResultActions request(String token) throws Exception {
        // "token" is the header key TokenProperties uses by default.
        return mvc.perform(get("/secured").header("token", token));
    }

    @Test
    void cachedTokenPassesAndItsTtlIsRenewed() throws Exception {
        String token = token("pass", "naruto");
        // Cached under the default prefix token: plus the id, with a short ttl of 60 seconds.
        CacheSupport.cache("token:pass", token, 60);
        request(token).andExpect(content().string("ok"));
        // After a pass the ttl is renewed to the 1800-second default, so it is now well above
        // 1700.
        assertTrue(redisTemplate.getExpire("token:pass") > 1700);
    }

    @Test
    void failureIsWrittenAsJsonAndTheHandlerDoesNotRun() throws Exception {
        int calls = SecuredController.CALLS.get();
        // With no cached token for this id, the request fails with the login-timed-out result
        // A10002.
        CacheSupport.delete("token:expired");
        request(token("expired", "naruto")).andExpect(jsonPath("$.code").value("A10002"))
                .andExpect(jsonPath("$.message").value("Token登录超时"));

        // The cached token for this id has a different subject, so the request's token differs
        // from it and the result says the account is logged in elsewhere.
        CacheSupport.cache("token:elsewhere", token("elsewhere", "sasuke"), 60);
        request(token("elsewhere", "naruto")).andExpect(jsonPath("$.message").value("账号已在其他地方登陆"));

        // A string that does not parse as a JWT yields the token-validation error.
        request("not-a-jwt").andExpect(jsonPath("$.message").value("Token验证异常"));
        // None of the three failures reached the handler, so the count is unchanged.
        assertEquals(calls, SecuredController.CALLS.get());
    }

    @Test
    void noTokenHeaderIsRefusedUnlessNotRequired() throws Exception {
        // With no header the interceptor throws IllegalArgumentException, which MockMvc surfaces
        // as the cause of the exception it throws.
        Exception refused = assertThrows(Exception.class, () -> mvc.perform(get("/secured")));
        assertInstanceOf(IllegalArgumentException.class, refused.getCause());
        // The open handler runs without a header.
        mvc.perform(get("/open")).andExpect(content().string("open"));
    }
}
