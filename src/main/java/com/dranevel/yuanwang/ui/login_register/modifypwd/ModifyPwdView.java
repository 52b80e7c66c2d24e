/*
 * Presenter-to-screen callbacks: onCodeSent after a code request returns 0000, onModifySuccess
 * after a password change does.
 */
package com.dranevel.yuanwang.ui.login_register.modifypwd;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

public interface ModifyPwdView extends BaseView {
    void onCodeSent(VerificationCodeBean bean);

    void onModifySuccess(BaseBean bean);
}
