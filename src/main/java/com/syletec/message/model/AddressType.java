package com.syletec.message.model;

/**
 * 收件人类型
 */
public enum AddressType {
    /**
     * 收件人
     */
    TO,
    /**
     * 抄送
     */
    CC,
    /**
     * 密送
     */
    BCC
}
