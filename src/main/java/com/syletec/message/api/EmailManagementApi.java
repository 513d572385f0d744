/*
 * Declares tenant-scoped management endpoints for emails already sent: resend one by id, page
 * through send results filtered by account or id, and read one email by id. Each path sits under
 * /{tenantId}/message-management/v1. @Validated on the interface lets Spring's method validation
 * enforce the @Min and @Max bounds on the paging parameters.
 */
package com.syletec.message.api;

import com.syletec.message.model.BaseStatus;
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
@Api(tags = "邮件管理API")
@Validated
public interface EmailManagementApi {

    /**
     * The id parameter is bound with required=false, so a POST without ?id= reaches reSend with a
     * null id.
     */
    @RequestMapping(value = "/email/again", method = RequestMethod.POST)
    @ApiOperation("重发邮件")
    BaseStatus reSend(@ApiParam(value = "tenantId", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "重发ID", required = false) @RequestParam(value = "id", required = false) Long id);

    @ApiOperation(value = "查询邮件发送结果列表", notes = "返回邮件发送结果列表")
    @ApiImplicitParams({ @ApiImplicitParam(name = "tenantId", value = "租户id", required = true),
            @ApiImplicitParam(name = "account", value = "邮箱账号", required = false),
            @ApiImplicitParam(name = "id", value = "ID", required = false),
            @ApiImplicitParam(name = "page", value = "页码，从1开始", required = true),
            @ApiImplicitParam(name = "size", value = "每页数量，不能超过200", required = true) })
    @RequestMapping(value = "/email", method = RequestMethod.GET, produces = {
            "application/json;charset=UTF-8" })
    DefaultResponse querySendResult(@PathVariable("tenantId") String tenantId,
            @RequestParam(value = "account", required = false) String account,
            @RequestParam(value = "id", required = false) Long id,
            @RequestParam(value = "page", required = false) @Min(1) Integer page,
            @RequestParam(value = "size", required = false) @Min(1) @Max(200) Integer size);

    /**
     * The /email/one suffix keeps this single lookup apart from the list endpoint at /email on the
     * same base path. An omitted id arrives as null.
     */
    @ApiOperation(value = "根据id查询邮件", notes = "返回邮件")
    @ApiImplicitParams({ @ApiImplicitParam(name = "tenantId", value = "租户id", required = true),
            @ApiImplicitParam(name = "id", value = "ID", required = false) })
    @RequestMapping(value = "/email/one", method = RequestMethod.GET, produces = {
            "application/json;charset=UTF-8" })
    DefaultResponse queryEmailById(@PathVariable("tenantId") String tenantId,
            @RequestParam(value = "id", required = false) Long id);
}
