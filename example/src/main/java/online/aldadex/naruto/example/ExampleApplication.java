package online.aldadex.naruto.example;

import online.aldadex.naruto.common.global.enable.EnableGlobalResultHandle;
import online.aldadex.naruto.common.utils.i18n.spring.boot.annotation.EnableI18n;
import online.aldadex.naruto.security.spring.NarutoSecuritySpringConfiguration;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * The library's example: results wrapped by the global result handling, messages in the request's
 * locale, and the token check in front of every handler.
 */
@SpringBootApplication
@EnableGlobalResultHandle
@EnableI18n
@Import(NarutoSecuritySpringConfiguration.class)
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
