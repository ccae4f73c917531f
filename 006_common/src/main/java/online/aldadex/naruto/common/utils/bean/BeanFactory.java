/*
 * Holds the Spring context in a static field so code outside Spring can fetch beans by type
 * through getBean.
 */
package online.aldadex.naruto.common.utils.bean;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * <p>
 * BeanFactory
 * 保存Spring上下文, 供非Spring管理的类获取bean
 * </p>
 *
 * @see EnableBeanFactory
 */
public class BeanFactory implements ApplicationContextAware {

    /**
     * Set when Spring calls setApplicationContext; getBean needs it set first, and a later context
     * replaces the earlier one.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }
}
