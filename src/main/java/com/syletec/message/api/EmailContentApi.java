/*
 * Declares the HTTP contract for sending one email on behalf of a tenant. The JSON body is bound
 * to EmailContentReq and checked with Bean Validation before the implementation runs, and the
 * result is a BaseStatus.
 */
package com.syletec.message.api;

import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.EmailContentReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/{tenantId}/message/v1")
@Api(tags = "邮件发送API")
@Validated
public interface EmailContentApi {

    @RequestMapping(value = "/email", method = RequestMethod.POST)
    @ApiOperation("发送邮件")
    BaseStatus send(@ApiParam(value = "tenantId", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(required = false, value = "发送邮件参数") @Valid @RequestBody EmailContentReq request);

}
