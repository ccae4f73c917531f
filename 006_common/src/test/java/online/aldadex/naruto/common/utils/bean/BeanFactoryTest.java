/*
 * Checks that a context using @EnableBeanFactory makes its beans reachable through the static
 * BeanFactory.getBean.
 */
package online.aldadex.naruto.common.utils.bean;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.time.Clock;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;

class BeanFactoryTest {

    @EnableBeanFactory
    static class ClockConfiguration {
        @Bean
        Clock clock() {
            return Clock.systemUTC();
        }
    }

    @Test
    void getBeanReturnsTheContextsBean() {
        // assertSame requires the very same instance the context holds, not merely an equal Clock.
        new ApplicationContextRunner().withUserConfiguration(ClockConfiguration.class)
                .run(context -> assertSame(context.getBean(Clock.class), BeanFactory.getBean(Clock.class)));
    }
}
