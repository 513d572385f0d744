/*
 * Carries a general SMS send request: tenant, mobile number, template code with its parameters as
 * one JSON string, an extension value and a signature. It also holds exchange, queue and
 * routing-key constants. Unlike SmsCodeReq, it declares no validation constraints, so every field
 * may be null.
 */
package com.syletec.message.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 短信消息请求类
 */
@Data
public class SmsMessageReq implements Serializable {

    /**
     * 交换机
     */
    public final static String EXCHANGE_NAME = "sms-com.xforcecloud.message-exchange";
    /**
     * 队列
     */
    public final static String QUEUE_NAME = "sms-com.xforcecloud.message-queue";
    /**
     * 路由
     */
    public final static String ROUTING_KEY = "sms.com.xforcecloud.message.*";

    @ApiModelProperty(value = "租户ID", dataType = "Long", name = "tenantId", example = "11112222")
    private Long tenantId;

    /**
     * Swagger documents this as account, but JSON binding uses the accessor name mobile.
     */
    @ApiModelProperty(value = "用户账号", dataType = "String", name = "account", example = "13800000000")
    private String mobile;

    @ApiModelProperty(value = "模板code", dataType = "String", name = "templateCode", example = "123456")
    private String templateCode;

    /**
     * Template parameters travel as a single already-serialized JSON string rather than a map, so
     * the producer serializes them and whoever reads the field must parse them.
     */
    @ApiModelProperty(value = "模板参数json", dataType = "String", name = "templateParamJson", example = "json")
    private String templateParamJson;

    @ApiModelProperty(value = "扩展参数", dataType = "String", name = "extno", example = "extno")
    private String extno;

    @ApiModelProperty(value = "签名", dataType = "String", name = "signName", example = "示例签名")
    private String signName;
}
