/*
 * Turns the modify screen's two requests into apiService calls subscribed through BasePresenter,
 * then routes each reply by its return code: "0000" reaches the screen's success callback, any
 * other code shows the server's returnInfo through showError, and an observer failure shows its
 * message through showInfo.
 */
package com.dranevel.yuanwang.ui.login_register.modifypwd;

import com.blankj.utilcode.util.EncryptUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

/**
 * Sends the code and password-change requests for the modify screen and reports the results to the
 * ModifyPwdPresenter.this.view.
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {

    public ModifyPwdPresenter(ModifyPwdView mView) {
        super(mView);
    }

    /**
     * type and ccode are passed through unchanged; the modify screen sends "mod" and null.
     */
    public void sendVerificationCode(String phone,String type,String ccode) {
        subscribe(apiService.getVerificationCode(phone,type,ccode), new MvpObserver<VerificationCodeBean>(view) {
            @Override
            public void onSuccess(VerificationCodeBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    ModifyPwdPresenter.this.view.onCodeSent(bean);
                } else {
                    ModifyPwdPresenter.this.view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                ModifyPwdPresenter.this.view.showInfo(error);
            }
        });
    }

    /**
     * Nothing here checks for empty or short values; the screen validates before calling.
     */
    public void modifyPassword(String phone, String verifyCode, String password) {
        // The password is sent as its lowercase MD5. The server receives this value, never
        // the typed text.
        String mnewpwd=EncryptUtils.encryptMD5ToString(password).toLowerCase();

        subscribe(apiService.resetPassword(phone,verifyCode,mnewpwd), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // Only this branch lets the screen close; every other outcome leaves the form
                    // open for another try.
                    ModifyPwdPresenter.this.view.onModifySuccess(bean);
                } else {
                    ModifyPwdPresenter.this.view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                ModifyPwdPresenter.this.view.showInfo(error);
            }
        });
    }
}
