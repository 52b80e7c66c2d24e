/*
 * Drives the registration screen's three requests, each an independent call whose reply reaches
 * the view through its own callback. The calls share no state here, so the presenter enforces no
 * order between them. The code the user received is passed back in by the screen on register.
 */
package com.dranevel.yuanwang.ui.login_register.register;

import com.blankj.utilcode.util.EncryptUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

/**
 * Country codes, the SMS code and the registration. "0000" reaches the view's callback, any other code
 * shows returnInfo through showError, and request failures go to showInfo.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void getCountryCodes() {
        subscribe(apiService.getCountryCodes(), new MvpObserver<CountryCodeBean>(view) {
            @Override
            public void onSuccess(CountryCodeBean bean) {
                if ("0000".equals(bean.getReturnNo())) RegisterPresenter.this.view.showCountryCodes(bean);
                else RegisterPresenter.this.view.showError(bean.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                RegisterPresenter.this.view.showInfo(msg);
            }
        });
    }

    /**
     * type is passed straight to the code request; this method does not limit its values.
     */
    public void sendBindCode(String phone, String type, String countryCode) {
        subscribe(apiService.getVerificationCode(phone, type, countryCode), new MvpObserver<VerificationCodeBean>(view) {
            @Override
            public void onSuccess(VerificationCodeBean bean) {
                if ("0000".equals(bean.getReturnNo())) RegisterPresenter.this.view.showVerificationCode(bean);
                else RegisterPresenter.this.view.showError(bean.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                RegisterPresenter.this.view.showInfo(msg);
            }
        });
    }

    /**
     * The password goes as its lowercase MD5, as at login. No terminal number is known here, so that
     * field is left out.
     */
    public void register(String phone, String password, String code, String status, String countryCode) {
        // The hash comes back as hex text and is lowercased, so any password goes out as 32
        // lowercase hex characters instead of the plain text.
        String pwd = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        subscribe(apiService.registerUser(phone, pwd, code, status, null, countryCode), new MvpObserver<RegisterDataBean>(view) {
            @Override
            public void onSuccess(RegisterDataBean bean) {
                // Only the content part reaches the view here, while the other two calls pass the
                // whole reply.
                if ("0000".equals(bean.getReturnNo())) RegisterPresenter.this.view.showRegisterSuccess(bean.getContent());
                else RegisterPresenter.this.view.showError(bean.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                RegisterPresenter.this.view.showInfo(msg);
            }
        });
    }
}
