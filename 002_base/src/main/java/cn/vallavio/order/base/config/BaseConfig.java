package cn.vallavio.order.base.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

@Configuration
public class BaseConfig {

    /**
     * Integer.MIN_VALUE puts this bean first wherever beans are injected as an ordered collection.
     */
    @Bean
    @Order(Integer.MIN_VALUE)
    public SpringCtxUtils configSpringCtxUtils() {
        return new SpringCtxUtils();
    }
}
