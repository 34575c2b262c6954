package cn.vallavio.nbbaby.common.redis;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the maker's shared library (no registry serves it): a static facade over Spring Data Redis,
 * set up when the component is created.
 */
@Component
public class RedisClient {

    private static StringRedisTemplate template;

    public RedisClient(StringRedisTemplate redisTemplate) {
        template = redisTemplate;
    }

    /**
     * Sets the key only when it is absent; true when this call set it.
     */
    public static boolean setIfAbsent(String key, String value, long timeout, TimeUnit unit) {
        return Boolean.TRUE.equals(template.opsForValue().setIfAbsent(key, value, timeout, unit));
    }

    public static boolean setIfAbsent(String key, String value, long seconds) {
        return setIfAbsent(key, value, seconds, TimeUnit.SECONDS);
    }

    /**
     * Tries to take the key as a lock, up to retryTimes more times with sleepMillis between tries.
     */
    public static boolean tryLock(String key, String value, long seconds, int retryTimes, long sleepMillis) {
        for (int i = 0; ; i++) {
            if (setIfAbsent(key, value, seconds)) {
                return true;
            }
            if (i >= retryTimes) {
                return false;
            }
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static boolean del(String key) {
        return Boolean.TRUE.equals(template.delete(key));
    }
}
