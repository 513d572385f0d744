/*
 * Template data stored per tenant by EmailTemplateController; the same object serves as the
 * request and as the stored entry.
 */
package com.syletec.message.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 邮件模板请求类
 */
@Data
public class EmailTemplateReq implements Serializable {

    /**
     * Null creates a template with a fresh id; a non-null id updates only if that tenant already
     * holds a template with it.
     */
    @ApiModelProperty(value = "模板ID，为空时新增", dataType = "Long", name = "id", example = "1")
    private Long id;

    /**
     * Required, and matched by equality when paging filters by appId.
     */
    @ApiModelProperty(value = "产品线ID", dataType = "Long", name = "appId", example = "1")
    @NotNull(message = "产品线ID不能为空。")
    private Long appId;

    @ApiModelProperty(value = "模板代码", dataType = "String", name = "templateCode", example = "welcome")
    @NotBlank(message = "模板代码不能为空。")
    private String templateCode;

    /**
     * Paging filters on this name by substring.
     */
    @ApiModelProperty(value = "模板名称", dataType = "String", name = "templateName", example = "欢迎邮件")
    @NotBlank(message = "模板名称不能为空。")
    private String templateName;

    /**
     * Optional; a query that gives a type leaves out templates whose type is null.
     */
    @ApiModelProperty(value = "模板类型", dataType = "Integer", name = "templateType", example = "1")
    private Integer templateType;

    @ApiModelProperty(value = "主题", dataType = "String", name = "subject", example = "示例主题")
    private String subject;

    @ApiModelProperty(value = "内容", dataType = "String", name = "content", example = "示例内容")
    private String content;
}
