package online.aldadex.naruto.cache;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import online.aldadex.naruto.utils.Assert;
import online.aldadex.naruto.utils.log.LoggerFactory;

public final class CacheSupport {
    private final LoggerFactory LOGGER = LoggerFactory.getLogger(this.getClass());
    /**
     * Resolved once, when the class initializes, through CacheSupport's own class loader. Every
     * static method below delegates to this single instance.
     */
    private static final CacheManager CACHE_MANAGER = (CacheManager) online.aldadex.naruto.utils.ClassLoader.load(CacheManager.class,
            CacheSupport.class.getClassLoader());

    static {
        // This block must stay after the field declaration: static initializers run in textual
        // order, so an earlier block would see CACHE_MANAGER still null.
        Assert.notNull(CACHE_MANAGER, " Load CacheManager result is null.");
    }

    public static void cache(String k, String rawValue) {
        CACHE_MANAGER.cache(k, rawValue);
    }

    public static void cache(String k, long expirationTime) {
        CACHE_MANAGER.cache(k, expirationTime);
    }

    public static void cache(String k, String rawValue, long expirationTime) {
        CACHE_MANAGER.cache(k, rawValue, expirationTime);
    }

    public static Long increment(String k) {
        return CACHE_MANAGER.increment(k);
    }

    public static boolean isExist(String k) {
        return CACHE_MANAGER.isExist(k);
    }

    public static void delete(String k) {
        CACHE_MANAGER.delete(k);
    }

    public static String get(String k) {
        return CACHE_MANAGER.get(k);
    }

    public static Boolean expire(String k, long expirationTime) {
        return CACHE_MANAGER.expire(k, expirationTime);
    }

    public static Boolean expire(String k, long expirationTime, TimeUnit timeUnit) {
        return CACHE_MANAGER.expire(k, expirationTime, timeUnit);
    }

    public static Long addSet(String k, String... rawValue) {
        return CACHE_MANAGER.addSet(k, rawValue);
    }

    public static Long addSet(String k, Set<String> rawValueList) {
        // Routes to the varargs overload, not the Set overload of CacheManager. An empty set
        // passes an empty array, and a null set throws NullPointerException here.
        return CACHE_MANAGER.addSet(k, rawValueList.toArray(new String[0]));
    }

    public static Long remove(String k, String... rawValue) {
        return CACHE_MANAGER.remove(k, rawValue);
    }

    public static Boolean move(String srcKey, String rawValue, String destKey) {
        return CACHE_MANAGER.move(srcKey, rawValue, destKey);
    }

    public static Set<String> members(String k) {
        return CACHE_MANAGER.members(k);
    }

    public static Boolean isMember(String k, String rawValue) {
        return CACHE_MANAGER.isMember(k, rawValue);
    }

    public static Long count(String k) {
        return CACHE_MANAGER.count(k);
    }
}
