/*
 * Builds the messageSource bean that turns response codes into text, reading the bundle whose base
 * name comes from ResponseI18nProperties.
 */
package online.aldadex.naruto.common.utils.i18n.spring.boot.config;

import java.nio.charset.StandardCharsets;

import online.aldadex.naruto.common.utils.i18n.spring.boot.props.ResponseI18nProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * <p>
 * I18nConfigurer
 * 响应信息国际化: messageSource读取responseBundle
 * </p>
 *
 */
@Configuration
@EnableConfigurationProperties(ResponseI18nProperties.class)
public class I18nConfigurer {

    @Bean
    public MessageSource messageSource(ResponseI18nProperties properties) {
        ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
        // The base name is the responseBundle property, so setting it to i18n/other reads that
        // bundle instead.
        messageSource.setBasename(properties.getResponseBundle());
        // Bundle files are read as UTF-8, so messages such as 成功 load as written.
        messageSource.setDefaultEncoding(StandardCharsets.UTF_8.name());
        // A locale with no bundle of its own gets the default bundle, not the machine's locale.
        messageSource.setFallbackToSystemLocale(false);
        return messageSource;
    }
}
