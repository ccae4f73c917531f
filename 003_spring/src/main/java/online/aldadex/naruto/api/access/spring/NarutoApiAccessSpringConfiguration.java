/*
 * Pulls the API access aspect, its properties, cache support and the bean factory into a Spring
 * context through one import.
 */
package online.aldadex.naruto.api.access.spring;

import online.aldadex.naruto.api.access.aspect.ApiAccessAspect;
import online.aldadex.naruto.api.access.props.ApiAccessProperties;
import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.common.utils.bean.BeanFactory;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;

/**
 * AspectJ auto-proxying is what lets the imported aspect wrap matching beans; without it the
 * aspect would be registered but not applied.
 */
@Configurable
@EnableAspectJAutoProxy
@Import(value = {
    BeanFactory.class,
    ApiAccessAspect.class,
    ApiAccessProperties.class,
    CacheSupport.class
})
public class NarutoApiAccessSpringConfiguration {

}
