package online.aldadex.naruto.utils;

import java.util.Comparator;
import java.util.ServiceLoader;

import online.aldadex.naruto.annotation.Priority;

/**
 * 通过ServiceLoader加载接口的实现, @Priority的值越小越优先
 */
public class ClassLoader {

    /**
     * The implementation whose @Priority value is lowest wins; one without the annotation counts as
     * DEFAULT_PRIORITY. Returns null when none is registered.
     */
    public static Object load(Class<?> type, java.lang.ClassLoader loader) {
        return ServiceLoader.load(type, loader).stream()
                .min(Comparator.comparingInt(provider -> priority(provider.type())))
                .map(ServiceLoader.Provider::get)
                .orElse(null);
    }

    private static int priority(Class<?> implementation) {
        Priority priority = implementation.getAnnotation(Priority.class);
        return priority == null ? Priority.DEFAULT_PRIORITY : priority.value();
    }
}
