/*
 * Callbacks that ForgetPwdPresenter makes into the forgot-password screen after a 0000 reply;
 * failures instead go through showError and showInfo.
 */
package com.dranevel.yuanwang.ui.login_register.forgetpwd;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

public interface ForgetPwdView extends BaseView{

    //重置成功
    void onResetSuccess(BaseBean bean);

    //验证码发送成功
    void onCodeSent(VerificationCodeBean bean);

    //获取地区成功
    void showCountryPicker(CountryCodeBean bean);

}
