/*
 * Callbacks LoginPresenter uses to report login results back to the screen.
 */
package com.dranevel.yuanwang.ui.login_register.login;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.LoginDataBean;

public interface LoginView extends BaseView {
    /**
     * 需要绑定手机号
     */
    void onPhoneBindRequired();

    //登录成功
    void onLoginSuccess(LoginDataBean.ContentBean data);
}
