/*
 * Turns bean-validation constraint violations thrown from any controller into an HTTP 400 response
 * with a FAILURE status body.
 */
package com.syletec.message.controller;

import com.syletec.message.model.BaseStatus;

import javax.validation.ConstraintViolationException;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 参数校验失败时返回400
 */
@RestControllerAdvice
public class ExceptionAdvice {

    @ExceptionHandler(ConstraintViolationException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public BaseStatus refuse(ConstraintViolationException e) {
        // The body carries the exception's message as is.
        return new BaseStatus(BaseStatus.FAILURE, e.getMessage());
    }
}
