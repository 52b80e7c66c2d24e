/*
 * Runs the two network calls of the QR-login screen through subscribe() with MvpObserver and turns
 * each reply's return code into view calls. login() maps 0000 to success, 9997 to showLoading()
 * and 0010 to showError() with the reply's message. Any other code, or a failure, calls nothing,
 * so the submit button stays disabled.
 */
package com.dranevel.yuanwang.ui.authorize;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PDSLoginHelpBean;

public class AuthPresenter extends BasePresenter<AuthView> {


    public AuthPresenter(AuthView pView) {
        super(pView);
    }


    public void login(String loginCode, String extraParam) {

        subscribe(apiService.pdsAuthLogin(loginCode, extraParam), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean body) {

                if ("0000".equals(body.getReturnNo())) {

                    AuthPresenter.this.view.showAuthSuccess();

                } else if ("9997".equals(body.getReturnNo())) {

                    // Code 9997 shows the loading indicator but neither shows success nor
                    // re-enables submit.
                    view.showLoading();

                } else if ("0010".equals(body.getReturnNo())) {

                    view.showError(body.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });


    }

    public void loadPdsHelp() {

        subscribe(apiService.getPdsLoginHelp(), new MvpObserver<PDSLoginHelpBean>(view, true) {
            @Override
            public void onSuccess(PDSLoginHelpBean body) {

                // The help list is passed on only for 0000; other codes and failures leave the
                // help section hidden.
                if ("0000".equals(body.getReturnNo())) {

                    AuthPresenter.this.view.showPdsHelp(body);

                }

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
