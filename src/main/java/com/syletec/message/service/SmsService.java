/*
 * Consumes SMS requests from two RabbitMQ topic queues, posts each one to an HTTP gateway and
 * records the outcome in an in-memory SendRecords list. Verification-code requests are turned into
 * plain SMS requests that carry a generated code, then follow the same path as plain messages.
 * SmsManagementController reads the same list for queries and resends through the same send
 * method.
 */
package com.syletec.message.service;

import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.SmsCodeReq;
import com.syletec.message.model.SmsMessageReq;

import java.security.SecureRandom;
import java.util.Objects;

import javax.validation.Valid;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.amqp.core.ExchangeTypes;
import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 短信服务：监听两个短信队列，经短信网关发送并记录
 */
@Service
@RequiredArgsConstructor
public class SmsService {

    @Getter
    private final SendRecords<SmsMessageReq> records = new SendRecords<>();
    private final RestTemplate restTemplate;
    /**
     * Set from sms.gateway-url after construction, since only final fields go through the
     * generated constructor.
     */
    @Value("${sms.gateway-url}")
    private String gatewayUrl;

    /**
     * 验证码：生成6位随机码后发送
     */
    @RabbitListener(bindings = @QueueBinding(value = @Queue(SmsCodeReq.QUEUE_NAME), key = SmsCodeReq.ROUTING_KEY,
            exchange = @Exchange(value = SmsCodeReq.EXCHANGE_NAME, type = ExchangeTypes.TOPIC)))
    public void onCode(@Valid SmsCodeReq request) {
        SmsMessageReq sms = new SmsMessageReq();
        // Copies same-named properties, so the fields the two request types share carry over
        // without being listed.
        BeanUtils.copyProperties(request, sms);
        // nextInt(1000000) gives 0 to 999999 and %06d pads it, so 4217 becomes "004217";
        // expireTime is inserted unquoted, so 3 gives "expireTime":3.
        sms.setTemplateParamJson(String.format("{\"code\":\"%06d\",\"expireTime\":%s}",
                new SecureRandom().nextInt(1000000), request.getExpireTime()));
        // Called directly rather than through the second queue, so the code SMS is recorded and
        // sent within this listener call.
        onMessage(sms);
    }

    @RabbitListener(bindings = @QueueBinding(value = @Queue(SmsMessageReq.QUEUE_NAME), key = SmsMessageReq.ROUTING_KEY,
            exchange = @Exchange(value = SmsMessageReq.EXCHANGE_NAME, type = ExchangeTypes.TOPIC)))
    public void onMessage(SmsMessageReq sms) {
        // Objects.toString turns a tenant id of any type into text, so 7 becomes "7" and matches
        // the tenant in request paths; null stays null.
        send(records.add(Objects.toString(sms.getTenantId(), null), sms));
    }

    /**
     * 发送（或重发）记录中的短信
     */
    public BaseStatus send(SendRecords.Record<SmsMessageReq> record) {
        // The SMS object is posted as the request body. Exceptions from the call, including those
        // RestTemplate raises on error statuses, are caught by SendRecords.send and do not escape
        // the listener.
        return records.send(record, sms -> restTemplate.postForEntity(gatewayUrl, sms, String.class));
    }
}
