/*
 * Sends the authorization login call with a user token and a scanned QR code, and maps the reply
 * to AuthorizeView. Transport failures go to showInfo. Return code "0000" passes the server's
 * returnInfo to showAuthorizeSuccess, "9997" calls showLoading, and every other code passes
 * returnInfo to showError.
 */
package com.dranevel.yuanwang.ui.device_rent.authorize;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

public class AuthorizePresenter extends BasePresenter<AuthorizeView> {

    public AuthorizePresenter(AuthorizeView view) {
        super(view);
    }

    public void login(String token, String qrCode) {
        subscribe(apiService.authorizeLogin(token, qrCode),
                new MvpObserver<BaseBean>(view, true) {

                    @Override
                    public void onFailure(String msg) {
                        AuthorizePresenter.this.view.showInfo(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            // On success the text shown to the user is the server's returnInfo,
                            // not a fixed string.
                            AuthorizePresenter.this.view.showAuthorizeSuccess(bean.getReturnInfo());
                            return;
                        }

                        if ("9997".equals(bean.getReturnNo())) {
                            AuthorizePresenter.this.view.showLoading();
                            return;
                        }

                        AuthorizePresenter.this.view.showError(bean.getReturnInfo());
                    }
                });
    }
}
