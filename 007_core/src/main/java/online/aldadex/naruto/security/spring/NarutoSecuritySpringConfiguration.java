package online.aldadex.naruto.security.spring;

import online.aldadex.naruto.common.utils.bean.EnableBeanFactory;
import online.aldadex.naruto.security.core.TokenHandlerInterceptor;
import online.aldadex.naruto.security.props.TokenProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Imported by an application: the token check runs before every MVC handler, and BeanFactory is
 * on because the token cache needs it.
 */
@Configuration
@EnableBeanFactory
@EnableConfigurationProperties(TokenProperties.class)
public class NarutoSecuritySpringConfiguration implements WebMvcConfigurer {

    @Bean
    public TokenHandlerInterceptor tokenHandlerInterceptor() {
        return new TokenHandlerInterceptor();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(tokenHandlerInterceptor()).addPathPatterns("/**");
    }
}
