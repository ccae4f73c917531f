/*
 * Annotation that, placed on a type Spring processes, registers BeanFactory in the application
 * context through @Import.
 */
package online.aldadex.naruto.common.utils.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * @see BeanFactory
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({
        // Listing BeanFactory here is the whole effect of the annotation.
        BeanFactory.class
})
public @interface EnableBeanFactory {
}
