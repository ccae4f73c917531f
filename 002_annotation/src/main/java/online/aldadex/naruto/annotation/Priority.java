/*
 * Lets a class, interface, enum or annotation type carry one integer that reflection can read
 * while the program runs.
 */
package online.aldadex.naruto.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Priority {

    int DEFAULT_PRIORITY = Integer.MAX_VALUE;

    // Leaving value out gives DEFAULT_PRIORITY, which is Integer.MAX_VALUE, 2147483647.
    int value()default DEFAULT_PRIORITY;
}
