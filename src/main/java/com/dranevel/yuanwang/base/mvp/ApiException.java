/*
 * IOException that carries a numeric error code and the message it was built with, so code that
 * already catches IOException can also read the code.
 */
package com.dranevel.yuanwang.base.mvp;

import java.io.IOException;

/**
 * 自定义异常
 */
public class ApiException extends IOException {
    private int code;
    private String errorMessage;

    public ApiException(String msg, Throwable throwable, int code) {
        super(msg, throwable);
        this.code = code;
        this.errorMessage = msg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
