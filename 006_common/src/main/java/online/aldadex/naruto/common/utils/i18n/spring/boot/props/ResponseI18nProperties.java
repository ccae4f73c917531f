/*
 * Binds settings under system.response.i18n to a bean and offers a static accessor that fetches
 * that bean from BeanFactory once, then reuses it. When no properties are set, the defaults apply:
 * a response bundle base name and a success code list holding one entry.
 */
package online.aldadex.naruto.common.utils.i18n.spring.boot.props;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import online.aldadex.naruto.common.utils.bean.BeanFactory;
import online.aldadex.naruto.common.utils.bean.EnableBeanFactory;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Registers BeanFactory together with this class, since props() looks the bean up through it.
 */
@EnableBeanFactory
@Data
@ConfigurationProperties(prefix = ResponseI18nProperties.I18N_PREFIX)
public class ResponseI18nProperties {

    protected static final String I18N_PREFIX = "system.response.i18n";

    private static ResponseI18nProperties props;

    private String responseBundle = "i18n/response/common_response";

    private List<String> successCode = new ArrayList<String>() {
        private static final long serialVersionUID = -2760845726795830823L;
        {
            add("A10001");
        }
    };

    /**
     * Lazily looks up the properties bean from the BeanFactory and caches it.
     */
    public static ResponseI18nProperties props() {
        if (Objects.isNull(props)) {
            synchronized (ResponseI18nProperties.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // fetching the bean twice.
                if (Objects.isNull(props)) {
                    props = BeanFactory.getBean(ResponseI18nProperties.class);
                }
            }
        }
        return props;
    }

}
