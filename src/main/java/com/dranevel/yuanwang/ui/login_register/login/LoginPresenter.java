/*
 * Sends the three login requests through apiService and maps each response's return code to
 * LoginView callbacks. A code of "0000" passes the content to onLoginSuccess. On the third-party
 * logins, "0050" calls onPhoneBindRequired. Any other code shows returnInfo through showError. A
 * request failure goes to showInfo. Each request's observer is given the view.
 */
package com.dranevel.yuanwang.ui.login_register.login;

import com.blankj.utilcode.util.EncryptUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.LoginDataBean;

public class LoginPresenter extends BasePresenter<LoginView> {


    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String mobilephone, String userPassword) {
        // The password is sent as a lower-case hex MD5 digest, never as the typed text;
        // LoginFragment repeats this hash to compare with a fixed value.
        userPassword = EncryptUtils.encryptMD5ToString(userPassword).toLowerCase();
        subscribe(apiService.login(mobilephone, userPassword), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                // Phone login has no "0050" branch, so that code ends up in showError here.
                if ("0000".equals(data.getReturnNo())) {
                    LoginPresenter.this.view.onLoginSuccess(data.getContent());
                } else {
                    LoginPresenter.this.view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                LoginPresenter.this.view.showInfo(msg);
            }
        });
    }

    public void qqLogin(String openid) {
        subscribe(apiService.qqLogin(openid), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                // Same handling as wechatLogin, except the request goes to apiService.qqLogin.
                if ("0000".equals(data.getReturnNo())) {
                    LoginPresenter.this.view.onLoginSuccess(data.getContent());
                } else if ("0050".equals(data.getReturnNo())) {
                    LoginPresenter.this.view.onPhoneBindRequired();
                } else {
                    LoginPresenter.this.view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                LoginPresenter.this.view.showInfo(msg);
            }
        });
    }

    public void wechatLogin(String openid) {
        subscribe(apiService.wechatLogin(openid), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    LoginPresenter.this.view.onLoginSuccess(data.getContent());
                } else if ("0050".equals(data.getReturnNo())) {
                    LoginPresenter.this.view.onPhoneBindRequired();
                } else {
                    LoginPresenter.this.view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                LoginPresenter.this.view.showInfo(msg);
            }
        });
    }

}
