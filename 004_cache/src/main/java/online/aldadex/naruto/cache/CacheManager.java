/*
 * Declares the key-value and string-set operations that CacheSupport forwards to. The
 * implementation is chosen at runtime, and the expire overload without a TimeUnit leaves its unit
 * to that implementation.
 */
package online.aldadex.naruto.cache;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public interface CacheManager {
    long VERSION_INCREMENT_STEP = 1L;

    void cache(String key, String value);

    void cache(String key, long expirationTime);

    void cache(String key, String value, long expirationTime);

    Long increment(String key);

    boolean isExist(String key);

    void delete(String key);

    String get(String key);

    Boolean expire(String key, long expirationTime);

    Boolean expire(String key, long expirationTime, TimeUnit timeUnit);

    Long addSet(String key, String... values);

    /**
     * CacheSupport never calls this overload: its Set variant converts to an array and uses the
     * varargs form.
     */
    Long addSet(String key, Set<String> set);

    Long remove(String key, String... values);

    Boolean move(String srcKey, String value, String destKey);

    Set<String> members(String key);

    Boolean isMember(String key, String value);

    Long count(String key);

}
