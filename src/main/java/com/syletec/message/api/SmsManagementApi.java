/*
 * Declares tenant-scoped management endpoints for SMS: a paged list of send results filtered by
 * phone number or id, and a resend of one message by id. Unlike the email listing, page and size
 * here, and id on resend, are required at binding. A missing value is therefore rejected by Spring
 * before any bounds check runs.
 */
package com.syletec.message.api;

import com.syletec.message.model.AuthCodeResp;
import com.syletec.message.model.DefaultResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/{tenantId}/message-management/v1")
@Api(tags = "短信管理API")
@Validated
public interface SmsManagementApi {

    @ApiOperation(value = "查询短信发送结果列表", notes = "返回短信发送结果列表")
    @ApiImplicitParams({ @ApiImplicitParam(name = "tenantId", value = "租户id", required = true),
            @ApiImplicitParam(name = "phoneNo", value = "手机号", required = false),
            @ApiImplicitParam(name = "id", value = "ID", required = false),
            @ApiImplicitParam(name = "page", value = "页码，从1开始", required = true),
            @ApiImplicitParam(name = "size", value = "每页数量，不能超过200", required = true) })
    @RequestMapping(value = "/sms", method = RequestMethod.GET, produces = {
            "application/json;charset=UTF-8" })
    DefaultResponse querySendResult(@PathVariable("tenantId") String tenantId,
            @RequestParam(name = "phoneNo", required = false) String phoneNo,
            @RequestParam(name = "id", required = false) Long id, @RequestParam(name = "page", required = true) @Min(1) Integer page,
            @RequestParam(name = "size", required = true) @Min(1) @Max(200) Integer size);

    /**
     * This endpoint answers with AuthCodeResp rather than the BaseStatus returned by the email
     * resend, so callers of the two resend endpoints read different response types.
     */
    @RequestMapping(value = "/sms/again", method = RequestMethod.POST, produces = {
            "application/json;charset=UTF-8" })
    @ApiOperation("重新发送短信")
    AuthCodeResp resend(@ApiParam(value = "tenantId", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "消息ID", required = true) @RequestParam(value = "id", required = true) Long id);

}
