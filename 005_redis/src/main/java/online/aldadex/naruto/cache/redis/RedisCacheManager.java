/*
 * Implements CacheManager on Redis through Spring's StringRedisTemplate, storing plain strings,
 * marker keys with a lifetime, counters and string sets. Each method except the two expire
 * overloads first rejects blank keys and values with Assert, then makes one template call and
 * returns its result. The template is the only state and is shared by every operation; it comes
 * either from the caller or from BeanFactory.
 */
package online.aldadex.naruto.cache.redis;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import online.aldadex.naruto.cache.CacheManager;
import online.aldadex.naruto.common.utils.bean.BeanFactory;
import online.aldadex.naruto.utils.Assert;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisCacheManager implements CacheManager {

    /**
     * Placeholder stored by cache(key, ttl), where only the key's presence until expiry matters,
     * so isExist can test it.
     */
    private static final String DEFAULT_VALUE = "1";

    private final StringRedisTemplate redisTemplate;

    /**
     * The one CacheSupport's service loader calls: the template comes from the application's
     * context, so the application enables BeanFactory.
     */
    public RedisCacheManager() {
        this(BeanFactory.getBean(StringRedisTemplate.class));
    }

    /**
     * Takes the template directly, so BeanFactory is not needed.
     */
    public RedisCacheManager(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public void cache(String key, String value) {
        Assert.notBlank(key, "key不能为空");
        Assert.notBlank(value, "value不能为空");
        redisTemplate.opsForValue().set(key, value);
    }

    @Override
    public void cache(String key, long ttl) {
        Assert.notBlank(key, "key不能为空");
        Assert.isTrue(ttl > 0, "ttl不能小于1");
        // The ttl is read as seconds, so ttl 60 stores "1" under key for one minute; zero or a
        // negative ttl is rejected first.
        redisTemplate.opsForValue().set(key, DEFAULT_VALUE, ttl, TimeUnit.SECONDS);
    }

    @Override
    public void cache(String key, String value, long ttl) {
        Assert.notBlank(key, "key不能为空");
        Assert.notBlank(value, "value不能为空");
        Assert.isTrue(ttl > 0, "ttl不能小于1");
        redisTemplate.opsForValue().set(key, value, ttl, TimeUnit.SECONDS);
    }

    @Override
    public Long increment(String key) {
        Assert.notBlank(key, "key不能为空");
        // Redis INCRBY treats a missing key as 0, so the first call returns VERSION_INCREMENT_STEP
        // itself.
        return redisTemplate.opsForValue().increment(key, VERSION_INCREMENT_STEP);
    }

    @Override
    public boolean isExist(String key) {
        Assert.notBlank(key, "key不能为空");
        return redisTemplate.hasKey(key);
    }

    @Override
    public void delete(String key) {
        Assert.notBlank(key, "key不能为空");
        redisTemplate.delete(key);
    }

    @Override
    public String get(String key) {
        Assert.notBlank(key, "key不能为空");
        return redisTemplate.opsForValue().get(key);
    }

    @Override
    public Boolean expire(String key, long ttl) {
        // Shorthand that reads ttl as seconds.
        return expire(key, ttl, TimeUnit.SECONDS);
    }

    @Override
    public Boolean expire(String key, long ttl, TimeUnit timeUnit) {
        return redisTemplate.expire(key, ttl, timeUnit);
    }



    @Override
    public Long addSet(String key, String... values) {
        Assert.notBlank(key, "key不能为空");
        Assert.notNull(values,"values不能为空");
        // Only the array reference is checked here; an empty array still reaches the template.
        return redisTemplate.opsForSet().add(key, values);
    }

    @Override
    public Long addSet(String key, Set<String> set) {
        Assert.notBlank(key, "key不能为空");
        Assert.notEmpty(set,"set不能为空");
        // The set is copied into an array to match the template's varargs add, and notEmpty keeps
        // at least one member in that call.
        return redisTemplate.opsForSet().add(key, set.toArray(new String[set.size()]));
    }



    @Override
    public Long remove(String key, String... values) {
        Assert.notBlank(key, "key不能为空");
        Assert.notNull(values,"values不能为空");
        return redisTemplate.opsForSet().remove(key, values);
    }

    @Override
    public Boolean move(String key, String value, String destKey) {
        Assert.notBlank(key, "key不能为空");
        Assert.notBlank(value,"value不能为空");
        Assert.notBlank(destKey,"destKey不能为空");
        // SMOVE moves the member between the two sets in one step and returns false when value is
        // not in the source set.
        return redisTemplate.opsForSet().move(key, value, destKey);
    }

    @Override
    public Set<String> members(String key) {
        Assert.notBlank(key, "key不能为空");
        // For a missing key Redis SMEMBERS reports an empty set.
        return redisTemplate.opsForSet().members(key);
    }

    @Override
    public Boolean isMember(String key, String value) {
        Assert.notBlank(key, "key不能为空");
        Assert.notBlank(value,"value不能为空");
        return redisTemplate.opsForSet().isMember(key, value);
    }

    @Override
    public Long count(String key) {
        Assert.notBlank(key, "key不能为空");
        // SCARD counts the set's members and gives 0 for a missing key.
        return redisTemplate.opsForSet().size(key);
    }

    public static class ValueOperations {

    }
}
