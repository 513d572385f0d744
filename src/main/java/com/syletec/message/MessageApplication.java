/*
 * Boots the Spring application and supplies its shared beans: a JSON converter for RabbitMQ
 * message bodies, a hook that validates queue listener parameters, and the RestTemplate that SMS
 * gateway calls go through.
 */
package com.syletec.message;

import org.springframework.amqp.rabbit.annotation.RabbitListenerConfigurer;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.web.client.RestTemplate;

/**
 * 消息服务
 */
@SpringBootApplication
public class MessageApplication {

    public static void main(String[] args) {
        SpringApplication.run(MessageApplication.class, args);
    }

    /**
     * 队列消息体为JSON
     */
    @Bean
    public MessageConverter messageConverter() {
        // Spring Boot passes a single MessageConverter bean to both RabbitTemplate and the
        // listener containers, so queue payloads are written as JSON and read back into listener
        // parameter types such as SmsCodeReq.
        return new Jackson2JsonMessageConverter();
    }

    /**
     * 队列监听器校验 @Valid 参数
     */
    @Bean
    public RabbitListenerConfigurer rabbitListenerConfigurer(LocalValidatorFactoryBean validator) {
        // Makes @Valid on @RabbitListener parameters take effect, which SmsService.onCode relies
        // on.
        return registrar -> registrar.setValidator(validator);
    }

    /**
     * 短信网关客户端
     */
    @Bean
    public RestTemplate restTemplate() {
        // Declared as a bean so SmsService and the tests share one instance, and a mock gateway
        // can be bound to it.
        return new RestTemplate();
    }
}
