/*
 * Marker annotation for a configuration type: when Spring processes the annotated class, @Import
 * registers GlobalResultHandle as a bean in the application context.
 */
package online.aldadex.naruto.common.global.enable;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import online.aldadex.naruto.common.global.GlobalResultHandle;

import org.springframework.context.annotation.Import;

/**
 * <p>
 * EnableGlobalResultHandle
 * 开启系统全局响应处理
 * </p>
 *
 */

@Import({
        // Runtime retention below is required, or Spring could not read this annotation when
        // processing the class.
        GlobalResultHandle.class
})
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableGlobalResultHandle {
}
