/*
 * Presenter for the tab host screen; it only hands its view to the base presenter.
 */
package com.dranevel.yuanwang.ui.login_register;

import com.dranevel.yuanwang.base.mvp.BasePresenter;

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {


    public LoginRegisterPresenter(LoginRegisterView view) {
        super(view);
    }

}
