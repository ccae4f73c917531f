/*
 * Exposes every CacheManager operation as a static method that passes its arguments unchanged to
 * one shared implementation. That implementation is loaded once, during class initialization,
 * through the project's ClassLoader utility using this class's own class loader. Callers therefore
 * need no instance or setup, but they all share one backend and depend on its behaviour under
 * concurrent use.
 */
package online.aldadex.naruto.cache;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import online.aldadex.naruto.utils.Assert;
import online.aldadex.naruto.utils.log.LoggerFactory;

public final class CacheSupport {
    private final LoggerFactory LOGGER = LoggerFactory.getLogger(this.getClass());
    /**
     * Resolved once when the class initializes and reused by every static method below. It is
     * never reassigned.
     */
    private static final CacheManager CACHE_MANAGER = (CacheManager) online.aldadex.naruto.utils.ClassLoader.load(CacheManager.class,
            CacheSupport.class.getClassLoader());

    static {
        // Runs right after the field initializer above, so the loaded manager is checked before
        // any static method can use it.
        Assert.notNull(CACHE_MANAGER, " Load CacheManager result is null.");
    }

    public static void cache(String key, String value) {
        CACHE_MANAGER.cache(key, value);
    }

    public static void cache(String key, long expirationTime) {
        CACHE_MANAGER.cache(key, expirationTime);
    }

    public static void cache(String key, String value, long expirationTime) {
        CACHE_MANAGER.cache(key, value, expirationTime);
    }

    public static Long increment(String key) {
        return CACHE_MANAGER.increment(key);
    }

    public static boolean isExist(String key) {
        return CACHE_MANAGER.isExist(key);
    }

    public static void delete(String key) {
        CACHE_MANAGER.delete(key);
    }

    public static String get(String key) {
        return CACHE_MANAGER.get(key);
    }

    public static Boolean expire(String key, long expirationTime) {
        return CACHE_MANAGER.expire(key, expirationTime);
    }

    public static Boolean expire(String key, long expirationTime, TimeUnit timeUnit) {
        return CACHE_MANAGER.expire(key, expirationTime, timeUnit);
    }

    public static Long addSet(String key, String... values) {
        return CACHE_MANAGER.addSet(key, values);
    }

    public static Long addSet(String key, Set<String> set) {
        // Converts the set to an array and calls the varargs overload, so the manager's Set
        // overload is not used from here. A null set throws NullPointerException before the
        // manager is reached.
        return CACHE_MANAGER.addSet(key, set.toArray(new String[0]));
    }

    public static Long remove(String key, String... values) {
        return CACHE_MANAGER.remove(key, values);
    }

    public static Boolean move(String srcKey, String value, String destKey) {
        return CACHE_MANAGER.move(srcKey, value, destKey);
    }

    public static Set<String> members(String key) {
        return CACHE_MANAGER.members(key);
    }

    public static Boolean isMember(String key, String value) {
        return CACHE_MANAGER.isMember(key, value);
    }

    public static Long count(String key) {
        return CACHE_MANAGER.count(key);
    }
}
