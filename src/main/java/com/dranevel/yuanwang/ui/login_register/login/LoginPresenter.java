package com.dranevel.yuanwang.ui.login_register.login;

import com.blankj.utilcode.util.j_2;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.LoginDataBean;

public class LoginPresenter extends BasePresenter<LoginView> {


    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String mobilephone, String userPassword) {
        userPassword = j_2.b(userPassword).toLowerCase();
        subscribe(apiService.login(mobilephone, userPassword), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.onLoginSuccess(data.getContent());
                } else {
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    public void qqLogin(String openid) {
        subscribe(apiService.qqLogin(openid), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.onLoginSuccess(data.getContent());
                } else if ("0050".equals(data.getReturnNo())) {
                    view.onPhoneBindRequired();
                } else {
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    public void wechatLogin(String openid) {
        subscribe(apiService.wechatLogin(openid), new MvpObserver<LoginDataBean>(view, true) {
            @Override
            public void onSuccess(LoginDataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.onLoginSuccess(data.getContent());
                } else if ("0050".equals(data.getReturnNo())) {
                    view.onPhoneBindRequired();
                } else {
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

}
