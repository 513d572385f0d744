/*
 * Declares the tenant-scoped contract for email templates: save, delete by id, fetch by id, and a
 * filtered, paged list by app id, all returning DefaultResponse. Three of the four share the path
 * /email/template and are told apart only by HTTP method. Changing one of those method attributes
 * can therefore make two mappings collide.
 */
package com.syletec.message.api;

import com.syletec.message.model.DefaultResponse;
import com.syletec.message.model.EmailTemplateReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/{tenantId}/message-management/v1")
@Api(tags = "邮件模板API")
@Validated
public interface EmailTemplateApi {

    @RequestMapping(value = "/email/template", method = RequestMethod.POST)
    @ApiOperation("保存邮件模板")
    DefaultResponse saveTemplate(@PathVariable("tenantId") String tenantId,
            @ApiParam(required = true, value = "邮件模板") @Valid @RequestBody EmailTemplateReq request);

    /**
     * Spring binds id with required=false regardless of the Swagger flag, so DELETE without ?id=
     * calls this method with null.
     */
    @RequestMapping(value = "/email/template", method = RequestMethod.DELETE)
    @ApiOperation("根据Id删除邮件模板")
    DefaultResponse deleteTemplateById(@PathVariable("tenantId") String tenantId,
            @ApiParam(required = true, value = "邮件模板id") @RequestParam(value = "id", required = false) Long id);

    /**
     * Each filter is optional and arrives as null when omitted. page and size are checked only
     * when present: page=0 or size=500 fails validation, while page=1&size=200 passes.
     */
    @RequestMapping(value = "/email/template/page-list", method = RequestMethod.GET)
    @ApiOperation("分页查询邮件模板列表")
    DefaultResponse pageQueryTemplateListByAppId(@PathVariable("tenantId") String tenantId,
            @ApiParam(required = true, value = "产品线Id") @RequestParam(value = "appId", required = false) Long appId,
            @ApiParam(required = false, value = "模板代码") @RequestParam(value = "templateCode", required = false) String templateCode,
            @ApiParam(required = false, value = "模板名称") @RequestParam(value = "templateName", required = false) String templateName,
            @ApiParam(required = false, value = "模板类型") @RequestParam(value = "templateType", required = false) Integer templateType,
            @ApiParam(required = true, value = "页码，从1开始") @RequestParam(value = "page", required = false) @Min(1) Integer page,
            @ApiParam(required = true, value = "每页数量，不能超过200") @RequestParam(value = "size", required = false) @Min(1) @Max(200) Integer size);

    /**
     * Same path as save and delete but with GET. A request without ?id= calls the method with
     * null.
     */
    @RequestMapping(value = "/email/template", method = RequestMethod.GET)
    @ApiOperation("根据Id查询邮件模板")
    DefaultResponse queryTemplateById(@PathVariable("tenantId") String tenantId,
            @ApiParam(required = true, value = "模板id") @RequestParam(value = "id", required = false) Long id);

}
