/*
 * Success callbacks of the registration presenter; errors and failures arrive through the base
 * view's showError and showInfo instead.
 */
package com.dranevel.yuanwang.ui.login_register.register;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

/**
 * Called by RegisterPresenter only for a "0000" reply.
 */
public interface RegisterView extends BaseView {
    void showRegisterSuccess(RegisterDataBean.ContentBean bean);

    void showVerificationCode(VerificationCodeBean bean);

    void showCountryCodes(CountryCodeBean bean);
}
