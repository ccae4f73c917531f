/*
 * Argument checks that throw IllegalArgumentException with the caller's message; every check
 * funnels into isTrue.
 */
package online.aldadex.naruto.utils;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 参数校验: 不满足条件时抛出IllegalArgumentException, 异常信息为传入的message
 */
public class Assert {

    /**
     * Blank covers null, empty and whitespace-only text, for example " ".
     */
    public static void notBlank(String text, String message) {
        isTrue(StringUtils.isNotBlank(text), message);
    }

    public static void notNull(Object object, String message) {
        isTrue(object != null, message);
    }

    public static void notEmpty(Collection<?> collection, String message) {
        // Both a null and an empty collection fail.
        isTrue(CollectionUtils.isNotEmpty(collection), message);
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
