package online.aldadex.naruto.cache;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Contract for plain string values, counters and string sets keyed by String; CacheSupport loads
 * the implementation at runtime.
 */
public interface CacheManager {
    long VERSION_INCREMENT_STEP = 1L;

    void cache(String k, String rawValue);

    void cache(String k, long expirationTime);

    void cache(String k, String rawValue, long expirationTime);

    Long increment(String k);

    boolean isExist(String k);

    void delete(String k);

    String get(String k);

    /**
     * This overload takes no TimeUnit, so the unit of expirationTime depends on the
     * implementation.
     */
    Boolean expire(String k, long expirationTime);

    Boolean expire(String k, long expirationTime, TimeUnit timeUnit);

    Long addSet(String k, String... rawValue);

    Long addSet(String k, Set<String> rawValueList);

    Long remove(String k, String... rawValue);

    Boolean move(String srcKey, String rawValue, String destKey);

    Set<String> members(String k);

    Boolean isMember(String k, String rawValue);

    Long count(String k);

}
