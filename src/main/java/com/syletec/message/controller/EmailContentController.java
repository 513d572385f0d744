/*
 * Takes an email request for a tenant, records it, then sends it at once over SMTP and returns
 * only the send status.
 */
package com.syletec.message.controller;

import com.syletec.message.api.EmailContentApi;
import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.EmailContentReq;
import com.syletec.message.service.EmailService;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

/**
 * 邮件发送
 */
@RestController
@RequiredArgsConstructor
public class EmailContentController implements EmailContentApi {

    private final EmailService emailService;

    @Override
    public BaseStatus send(String tenantId, EmailContentReq request) {
        // The record is added before sending, so a failed send still leaves a record that can be
        // queried and resent by id.
        return emailService.send(emailService.getRecords().add(tenantId, request));
    }
}
