package com.syletec.message.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 基础状态
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseStatus {

    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 失败
     */
    public static final int FAILURE = 0;

    /**
     * 状态码
     */
    private int code;
    /**
     * 信息
     */
    private String message;
}
