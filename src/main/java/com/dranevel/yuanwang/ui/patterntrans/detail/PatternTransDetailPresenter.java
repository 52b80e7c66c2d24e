/*
 * Loads one conversion's detail using the user token and transaction id, then routes the result to
 * the detail view. Return code "0000" passes the content to showContent, "9997" calls showLoading,
 * and any other code shows returnInfo through showError. Request failures show their message
 * through showInfo.
 */
package com.dranevel.yuanwang.ui.patterntrans.detail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PatternTransDetailBean;

public class PatternTransDetailPresenter extends BasePresenter<PatternTransDetailView> {
    public PatternTransDetailPresenter(PatternTransDetailView view) {
        super(view);
    }

    public void loadDetail(String token, String transId) {
        subscribe(apiService.getTransDetail(token, transId), new MvpObserver<PatternTransDetailBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(PatternTransDetailBean bean) {
                // Putting the literal first keeps a null return code from throwing; such a code
                // falls through to showError.
                if ("0000".equals(bean.getReturnNo())) {
                    PatternTransDetailPresenter.this.view.showContent(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
