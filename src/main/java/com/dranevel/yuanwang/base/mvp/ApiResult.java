/*
 * Serializable generic result built from an int code and a String message; MvpObserver passes one
 * to BaseView.showErrorResult.
 */
package com.dranevel.yuanwang.base.mvp;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {
    public ApiResult(int code, String msg) {
    }

}
