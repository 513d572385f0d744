/*
 * Lists a tenant's SMS records, optionally narrowed by id and phone number, and resends a stored
 * SMS through SmsService.
 */
package com.syletec.message.controller;

import com.syletec.message.api.SmsManagementApi;
import com.syletec.message.model.AuthCodeResp;
import com.syletec.message.model.DefaultResponse;
import com.syletec.message.service.SmsService;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

/**
 * 短信管理：查询发送结果、重发
 */
@RestController
@RequiredArgsConstructor
public class SmsManagementController implements SmsManagementApi {

    private final SmsService smsService;

    @Override
    public DefaultResponse querySendResult(String tenantId, String phoneNo, Long id, Integer page, Integer size) {
        // A non-null phoneNo must equal the stored mobile exactly; null matches all records.
        return smsService.getRecords().page(tenantId, id,
                request -> phoneNo == null || phoneNo.equals(request.getMobile()), page, size);
    }

    @Override
    public AuthCodeResp resend(String tenantId, Long id) {
        // The requested id is echoed back even when no record matched and the status is FAILURE.
        return new AuthCodeResp(smsService.send(smsService.getRecords().find(tenantId, id)), id);
    }
}
