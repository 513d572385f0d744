package com.syletec.message.model;

import lombok.Data;

/**
 * 收件人对象
 */
@Data
public class ReceiveObj {
    /**
     * 收件人类型
     */
    AddressType receiverType;
    /**
     * 收件人
     */
    String receiver;
}
