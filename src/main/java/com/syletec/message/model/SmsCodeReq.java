/*
 * Carries an SMS verification-code request and holds exchange, queue and routing-key names as
 * constants. Lombok's @Data generates the accessors, equals, hashCode and toString. Being
 * Serializable, an instance can be written with Java serialization.
 */
package com.syletec.message.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 短信验证码请求类
 */
@Data
public class SmsCodeReq implements Serializable {

    /**
     * 交换机
     */
    public static final String EXCHANGE_NAME = "sms-auth-code-exchange";
    /**
     * 队列
     */
    public static final String QUEUE_NAME = "sms-auth-code-queue";
    /**
     * 路由
     */
    public static final String ROUTING_KEY = "sms.auth.code.*";

    @ApiModelProperty(value = "租户ID", dataType = "Long", name = "tenantId", example = "11112222")
    @NotNull(message = "租户ID不能为空。")
    private Long tenantId;

    @ApiModelProperty(value = "用户账号", dataType = "String", name = "account", example = "13800000000")
    @NotNull(message = "手机号码不能为空。")
    private String mobile;

    @ApiModelProperty(value = "模板code", dataType = "String", name = "templateCode", example = "123456")
    private String templateCode;

    /**
     * Nothing on this field enforces the documented range of 1 to 30, so a value such as 45, or
     * null, passes validation of this class.
     */
    @ApiModelProperty(value = "过期时间(分)，传值范围是1-30", dataType = "Integer", name = "expireTime", example = "3")
    private Integer expireTime;

    @ApiModelProperty(value = "扩展参数", dataType = "String", name = "extno", example = "extno")
    private String extno;

    @ApiModelProperty(value = "签名", dataType = "String", name = "signName", example = "示例签名")
    private String signName;
}
