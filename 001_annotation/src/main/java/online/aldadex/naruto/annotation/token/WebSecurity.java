/*
 * Runtime annotation for classes and methods holding one boolean flag; without Inherited,
 * subclasses don't report it.
 */
package online.aldadex.naruto.annotation.token;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 安全认证: 用户必须登录才能访问
 * Token, Session用户必须登录，给用户用
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface WebSecurity {

    // Defaults to true, so a bare annotation counts as required.
    boolean required() default true;
}
