/*
 * Sends pattern-conversion requests through apiService and reports the outcome to the
 * PatternTransView. The three submit variants differ only in how many RequestBody parts accompany
 * the single MultipartBody.Part and which API call receives them. All three share the same result
 * handling. Return code "0000" goes to onTransSuccess, codes matched by neither check show the
 * server's returnInfo through showError, and request failures show their message through showInfo.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PatternTransPresenter extends BasePresenter<PatternTransView> {
    public PatternTransPresenter(PatternTransView view) {
        super(view);
    }

    /**
     * Arguments are forwarded by position to transPattern, so callers must keep their order
     * matching that API method's parameters.
     */
    public void submitTrans(RequestBody value, MultipartBody.Part paramType, RequestBody value1, RequestBody value2, RequestBody value3) {
        subscribe(apiService.transPattern(value, paramType, value1, value2, value3), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // equals is called on the literal so that a null return code falls through to
                // showError instead of throwing.
                if ("0000".equals(bean.getReturnNo())) {
                    PatternTransPresenter.this.view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

  /**
   * Shortest variant: one RequestBody before the part and one after it, passed to
   * transPatternSimple.
   */
  public void submitTransSimple(RequestBody value,MultipartBody.Part paramType1,RequestBody value1){
        subscribe(apiService.transPatternSimple(value, paramType1, value1), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    PatternTransPresenter.this.view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
  }

    /**
     * Longest variant: the part is followed by eight RequestBody values, forwarded in order to
     * transPatternFull.
     */
    public void submitTransFull(RequestBody value,MultipartBody.Part paramType1,RequestBody value1,RequestBody value2, RequestBody value3,RequestBody value4,
                                RequestBody value5,RequestBody value6,RequestBody value7,RequestBody value8){
        subscribe(apiService.transPatternFull(value, paramType1, value1, value2, value3, value4, value5,value6,value7,value8), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    PatternTransPresenter.this.view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
