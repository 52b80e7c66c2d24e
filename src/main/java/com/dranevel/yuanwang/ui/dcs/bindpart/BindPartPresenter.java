/*
 * Sends a bind request and turns the reply into BindPartView calls. "0000" shows returnInfo in a
 * success dialog, "9997" shows loading, and any other code shows returnInfo as tips. A failed
 * request shows its message through showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.bindpart;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

public class BindPartPresenter extends BasePresenter<BindPartView> {

    public BindPartPresenter(BindPartView view) {
        super(view);
    }

    public void bindPart(String requestNo, Integer bindMethod, String scanCode) {
        subscribe(apiService.bindPart(requestNo, bindMethod, scanCode), new MvpObserver<BaseBean>(this.view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    BindPartPresenter.this.view.showSuccessDialog(bean.getReturnInfo());
                } else if ("9997".equals(bean.getReturnNo())) {
                    BindPartPresenter.this.view.showLoading();
                } else {
                    BindPartPresenter.this.view.showTips(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String toastMsg) {
                BindPartPresenter.this.view.showInfo(toastMsg);
            }
        });
    }
}
