/*
 * Starts contexts with @EnableI18n through ApplicationContextRunner. It checks that the
 * messageSource bean answers in the default bundle and in English, and that ResponseI18nProperties
 * binds its properties.
 */
package online.aldadex.naruto.common.utils.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Locale;

import online.aldadex.naruto.common.utils.i18n.spring.boot.annotation.EnableI18n;
import online.aldadex.naruto.common.utils.i18n.spring.boot.props.ResponseI18nProperties;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.MessageSource;

class EnableI18nTest {

    @EnableI18n
    static class I18nConfiguration {
    }

    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(I18nConfiguration.class);

    @Test
    void messageSourceAnswersInTheDefaultBundleAndInEnglish() {
        runner.run(context -> {
            // Fetched by the name messageSource, the bean name I18nConfigurer's method gives it.
            MessageSource messageSource = context.getBean("messageSource", MessageSource.class);
            // No bundle of its own: the default one, whatever the machine's locale.
            assertEquals("成功", messageSource.getMessage("A10001", null, Locale.CHINA));
            // English has a bundle of its own, so A50014 is answered in English.
            assertEquals("Login timed out", messageSource.getMessage("A50014", null, Locale.ENGLISH));
        });
    }

    @Test
    void propsReturnsTheBoundValues() {
        // The comma-separated success-code value binds to a list of two codes.
        runner.withPropertyValues("system.response.i18n.response-bundle=i18n/other",
                "system.response.i18n.success-code=A10001,B20001").run(context -> {
            // props() is static, yet inside the running context it returns the values bound from
            // these properties.
            ResponseI18nProperties props = ResponseI18nProperties.props();
            assertEquals("i18n/other", props.getResponseBundle());
            assertEquals(List.of("A10001", "B20001"), props.getSuccessCode());
        });
    }
}
