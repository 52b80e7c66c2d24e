/*
 * RxJava observer that turns each emission or failure into view feedback and subclass callbacks.
 * When built with showLoading, onStart opens a dialog, and onComplete or onError hides it. onNext
 * diverts GeneralBean results whose return number is "0016" to a center tip and passes everything
 * else to onSuccess. onError maps the throwable to an ApiException and hands its message to
 * onFailure.
 */
package com.dranevel.yuanwang.base.mvp;

import com.google.gson.JsonParseException;
import com.dranevel.yuanwang.bean.GeneralBean;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class MvpObserver<T> extends DisposableObserver<T> {

    /**
     * Stays false with the one-argument constructor, so no dialog is shown or hidden.
     */
    private boolean showLoading;
    private String message = null;
    /**
     * May be null; every view call below is guarded, and with no view onNext drops "0016" results
     * without calling onSuccess.
     */
    private BaseView view;

    public MvpObserver(BaseView view) {
        this.view = view;
    }

    public MvpObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public MvpObserver(BaseView view, boolean showLoading, String message) {
        this.view = view;
        this.showLoading = showLoading;
        this.message = message;
    }

    // Shows the message dialog, or the plain dialog when no message was given.
    @Override
    protected void onStart() {
        if (view != null && showLoading) {
            if (message != null) {
                view.showMessageDialog(message);
            } else {
                view.showLoadingDialog();
            }
        }
    }

    @Override
    public void onComplete() {
        if (view != null && showLoading) {
            view.hideLoading();
        }
    }

    /**
     * hideLoading runs first, before the error is mapped.
     */
    @Override
    public void onError(Throwable e) {
        if (view != null && showLoading) {
            view.hideLoading();
        }
        ApiException exception;
        if (e != null) {
            // An ApiException already carries a code and message, and these go to the view as an
            // ApiResult when a view is attached.
            if (e instanceof ApiException) {
                exception = (ApiException) e;
                if (view != null) {
                    view.showErrorResult(new ApiResult<>(exception.getCode(), exception.getErrorMessage()));
                } else {
                    onFailure(exception.getErrorMessage());
                }
                onFailure(exception.getErrorMessage());
            } else {
                // Other throwables are wrapped by type, checked in this order. The HttpException
                // message appends the status in brackets, so status 500 gives 网络问题[500]. Only the
                // message reaches onFailure, not the code.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    exception = new ApiException(String.format("%s[%s]", "网络问题", httpException.code()), e, 1002);
                } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    exception = new ApiException("网络连接错误", e, 1003);
                } else if (e instanceof InterruptedIOException) {
                    exception = new ApiException("网络连接超时", e, 1004);
                } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                    exception = new ApiException("解析数据失败", e, 1001);
                } else {
                    exception = new ApiException(String.format("%s[%s]", "服务器出错", e.getMessage()), e, 1006);
                }
                onFailure(exception.getErrorMessage());
            }
        } else {
            // A null throwable still produces a message, with code 1005 and a null cause.
            exception = new ApiException("未知错误", e, 1005);
            onFailure(exception.getErrorMessage());
        }
    }

    @Override
    public void onNext(T o) {
        // Any other type, or a GeneralBean with a different return number, goes straight to
        // onSuccess.
        if (o instanceof GeneralBean) {
            GeneralBean bean = (GeneralBean) o;
            if ("0016".equals(bean.getReturnNo())) {
                if (view != null) {
                    view.showCenterTip(bean.geteContent());
                }
            } else onSuccess(o);
        } else onSuccess(o);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

}
