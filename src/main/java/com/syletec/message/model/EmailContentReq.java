/*
 * Body of an email send request; it is validated on receipt and kept as is in the send record for
 * later resends.
 */
package com.syletec.message.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 邮件发送请求类
 */
@Data
public class EmailContentReq implements Serializable {

    /**
     * Each receiver's type picks To, CC or BCC; a receiver with no type goes to To.
     */
    @ApiModelProperty(value = "收件人列表", name = "receivers")
    @NotEmpty(message = "收件人不能为空。")
    private List<ReceiveObj> receivers;

    @ApiModelProperty(value = "主题", dataType = "String", name = "subject", example = "示例主题")
    @NotBlank(message = "主题不能为空。")
    private String subject;

    /**
     * Optional; a null content is sent as empty text.
     */
    @ApiModelProperty(value = "内容", dataType = "String", name = "content", example = "示例内容")
    private String content;
}
