/*
 * Exercises the static CacheSupport helpers against a live Redis on localhost, covering plain
 * values, ttls, counters and sets. A StringRedisTemplate from the same context reads ttls back, so
 * each check sees what CacheSupport actually wrote to the server. The Application class turns on
 * BeanFactory, which lets static code reach the context's beans. Both keys are deleted before each
 * test, so no test sees data left by another.
 */
package online.aldadex.naruto.cache.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.common.utils.bean.EnableBeanFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Runs against the Redis server on localhost that the README's test command starts.
 */
@SpringBootTest(classes = CacheSupportTest.Application.class, properties = "spring.redis.host=localhost")
class CacheSupportTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableBeanFactory
    static class Application {
    }

    private static final String KEY = "CacheSupportTest:key";
    private static final String OTHER_KEY = "CacheSupportTest:other";

    @Autowired
    private StringRedisTemplate redisTemplate;

    @BeforeEach
    void clean() {
        CacheSupport.delete(KEY);
        CacheSupport.delete(OTHER_KEY);
    }

    @Test
    void valueWithAndWithoutTtl() {
        CacheSupport.cache(KEY, "naruto");
        assertEquals("naruto", CacheSupport.get(KEY));
        // A key cached without seconds has no expiry, which Redis reports as -1.
        assertEquals(-1L, redisTemplate.getExpire(KEY));
        assertTrue(CacheSupport.expire(KEY, 100));
        // The check is above 90 rather than equal to 100 because time passes between the two
        // calls.
        assertTrue(redisTemplate.getExpire(KEY) > 90);
        CacheSupport.delete(KEY);
        assertFalse(CacheSupport.isExist(KEY));
        // Once a key is deleted, isExist reports false and get returns null rather than throwing.
        assertNull(CacheSupport.get(KEY));

        CacheSupport.cache(KEY, "sasuke", 60);
        assertTrue(CacheSupport.isExist(KEY));
        assertTrue(redisTemplate.getExpire(KEY) > 50);
        assertTrue(CacheSupport.expire(KEY, 2, TimeUnit.HOURS));
        // Two hours is 7200 seconds, so expire converts the TimeUnit before setting the ttl; 7000
        // leaves a margin.
        assertTrue(redisTemplate.getExpire(KEY) > 7000);
    }

    @Test
    void incrementStartsAtOneAndCountsOnAMarker() {
        // The key is missing after clean(), so the count starts from zero and the first increment
        // gives 1.
        assertEquals(1L, CacheSupport.increment(KEY));
        // The two-argument cache leaves a marker that increment reads as 1, so the next increment
        // gives 2.
        CacheSupport.cache(OTHER_KEY, 60);
        assertEquals(2L, CacheSupport.increment(OTHER_KEY));
    }

    @Test
    void setsCountEachMemberOnce() {
        // The duplicate "a" is stored once, so the result counts only the 2 members newly added.
        assertEquals(2L, CacheSupport.addSet(KEY, "a", "a", "b"));
        assertEquals(1L, CacheSupport.addSet(KEY, Set.of("c")));
        assertEquals(1L, CacheSupport.remove(KEY, "a"));
        assertTrue(CacheSupport.move(KEY, "b", OTHER_KEY));
        // Moving a member the source set lacks returns false and leaves both sets unchanged.
        assertFalse(CacheSupport.move(KEY, "z", OTHER_KEY));
        assertEquals(Set.of("c"), CacheSupport.members(KEY));
        assertTrue(CacheSupport.isMember(OTHER_KEY, "b"));
        assertFalse(CacheSupport.isMember(OTHER_KEY, "c"));
        // A key that was never written counts as an empty set, giving 0.
        assertEquals(0L, CacheSupport.count("CacheSupportTest:missing"));
    }

    @Test
    void blankKeyIsRefused() {
        // A key of only whitespace counts as blank and is refused before Redis is reached.
        assertThrows(IllegalArgumentException.class, () -> CacheSupport.get(" "));
    }
}
