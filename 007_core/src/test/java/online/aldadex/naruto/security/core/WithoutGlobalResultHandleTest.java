/*
 * Runs the same secured controller with the token interceptor but without global result handling.
 * It shows that a token failure then reaches the caller as a bare RuntimeException carrying the
 * failure message.
 */
package online.aldadex.naruto.security.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.security.spring.NarutoSecuritySpringConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = WithoutGlobalResultHandleTest.Application.class, properties = "spring.redis.host=localhost")
@AutoConfigureMockMvc
class WithoutGlobalResultHandleTest {

    @SpringBootApplication
    @Import({NarutoSecuritySpringConfiguration.class, TokenHandlerInterceptorTest.SecuredController.class})
    static class Application {
    }

    @Autowired
    private MockMvc mvc;

    @Test
    void failureEndsInARuntimeException() {
        // Deleting the entry makes the token miss the cache, so the request fails as timed out.
        CacheSupport.delete("token:plain");
        String token = TokenHandlerInterceptorTest.token("plain", "naruto");
        Exception failed = assertThrows(Exception.class, () -> mvc.perform(get("/secured").header("token", token)));
        // The class is compared exactly, so a subclass of RuntimeException would fail this check.
        assertEquals(RuntimeException.class, failed.getCause().getClass());
        assertEquals("Token登录超时", failed.getCause().getMessage());
    }
}
