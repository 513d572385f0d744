/*
 * Send status for an SMS resend: it copies code and message from a BaseStatus and adds the record
 * id.
 */
package com.syletec.message.model;

import lombok.Data;

/**
 * 短信发送响应类
 */
@Data
public class AuthCodeResp extends BaseStatus {

    /**
     * 短信ID
     */
    private Long id;

    public AuthCodeResp(BaseStatus status, Long id) {
        super(status.getCode(), status.getMessage());
        this.id = id;
    }
}
