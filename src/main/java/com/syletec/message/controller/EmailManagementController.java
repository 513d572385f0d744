/*
 * Resends and queries a tenant's email records held by EmailService, passing the tenant from the
 * path to every SendRecords call.
 */
package com.syletec.message.controller;

import com.syletec.message.api.EmailManagementApi;
import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.DefaultResponse;
import com.syletec.message.service.EmailService;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

/**
 * 邮件管理：重发、查询发送结果
 */
@RestController
@RequiredArgsConstructor
public class EmailManagementController implements EmailManagementApi {

    private final EmailService emailService;

    @Override
    public BaseStatus reSend(String tenantId, Long id) {
        // A null id, or an id that belongs to another tenant, finds no record, and send then
        // answers FAILURE with "记录不存在。".
        return emailService.send(emailService.getRecords().find(tenantId, id));
    }

    @Override
    public DefaultResponse querySendResult(String tenantId, String account, Long id, Integer page, Integer size) {
        // A null account matches every record; otherwise some receiver, whether TO, CC or BCC,
        // must equal it exactly.
        return emailService.getRecords().page(tenantId, id, request -> account == null
                || request.getReceivers().stream().anyMatch(r -> account.equals(r.getReceiver())), page, size);
    }

    @Override
    public DefaultResponse queryEmailById(String tenantId, Long id) {
        // Returns the whole record, including success, error and sendTime.
        return DefaultResponse.of(emailService.getRecords().find(tenantId, id));
    }
}
