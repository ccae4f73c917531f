/*
 * Placing this on a configuration type makes Spring import I18nConfigurer, so that configuration
 * is applied to the context; runtime retention lets Spring read the annotation.
 */
package online.aldadex.naruto.common.utils.i18n.spring.boot.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import online.aldadex.naruto.common.utils.i18n.spring.boot.config.I18nConfigurer;

import org.springframework.context.annotation.Import;

/**
 * <p>
 * EnableI18n
 * 开启国际化功能
 * </p>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({
        // Only I18nConfigurer is imported here; ResponseI18nProperties brings in BeanFactory
        // itself.
        I18nConfigurer.class
})
public @interface EnableI18n {
}
