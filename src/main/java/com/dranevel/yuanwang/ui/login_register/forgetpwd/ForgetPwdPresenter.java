/*
 * Sends the three forgot-password requests through apiService and maps each reply onto
 * ForgetPwdView. Every request follows the same pattern: subscribe with an MvpObserver, treat a
 * return code of "0000" as success and call the matching view method, pass any other code's
 * returnInfo to showError, and pass transport failures to showInfo.
 */
package com.dranevel.yuanwang.ui.login_register.forgetpwd;

import com.blankj.utilcode.util.EncryptUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    public ForgetPwdPresenter(ForgetPwdView view) {
        super(view);
    }

    //请求地区区号
    public void loadCountryCodes() {
        // Only a 0000 reply opens the picker; the whole response is handed over so the activity
        // can read its content list.
        subscribe(apiService.getCountryCodes(), new MvpObserver<CountryCodeBean>(view) {
            @Override
            public void onSuccess(CountryCodeBean response) {
                if ("0000".equals(response.getReturnNo())){
                    ForgetPwdPresenter.this.view.showCountryPicker(response);
                }else {
                    ForgetPwdPresenter.this.view.showError(response.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ForgetPwdPresenter.this.view.showInfo(msg);
            }
        });
    }

    //发送验证码
    public void requestCode(String phone, String type,String countryCode){
        // type is forwarded as given, and the activity passes "reset"; onCodeSent, and with it the
        // countdown, follows only a 0000 reply.
        subscribe(apiService.getVerificationCode(phone,type,countryCode), new MvpObserver<VerificationCodeBean>(view) {
            @Override
            public void onSuccess(VerificationCodeBean response) {
                if("0000".equals(response.getReturnNo())) ForgetPwdPresenter.this.view.onCodeSent(response);
                else ForgetPwdPresenter.this.view.showError(response.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                ForgetPwdPresenter.this.view.showInfo(msg);
            }
        });
    }

    //重设密码
    public void resetPassword(String phone, String code, String pwd) {
        // The password is sent as its lowercase MD5 before the request. The raw pwd is
        // never given to apiService.
        String newPwd = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
        // Only the hash goes into the request, together with phone and code; on a 0000 reply the
        // activity closes itself.
        subscribe(apiService.resetPassword(phone, code, newPwd), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean response) {
                if ("0000".equals(response.getReturnNo())) ForgetPwdPresenter.this.view.onResetSuccess(response);
                 else ForgetPwdPresenter.this.view.showError(response.getReturnInfo());
            }
            @Override
            public void onFailure(String msg) {
                ForgetPwdPresenter.this.view.showInfo(msg);
            }
        });
    }

}
