/*
 * Fetches a rent account summary and payment details through apiService and hands each outcome to
 * an AccountView. Both loads go through subscribe with an MvpObserver bound to the view, and a
 * transport failure becomes a showInfo message. Only the account load checks the server's return
 * code before updating the view.
 */
package com.dranevel.yuanwang.ui.device_rent.account;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PayInfoBean;
import com.dranevel.yuanwang.bean.RentAccountBean;

public class AccountPresenter extends BasePresenter<AccountView> {
    public AccountPresenter(AccountView view) {
        super(view);
    }

    public void loadRentAccount(String uuid, String userId) {
        subscribe(apiService.getRentAccount(uuid, userId),
                new MvpObserver<RentAccountBean>(view, true) {

                    @Override
                    public void onFailure(String msg) {
                        AccountPresenter.this.view.showInfo(msg);
                    }

                    @Override
                    public void onSuccess(RentAccountBean bean) {
                        // Return code "0000" passes the content on, "9997" calls showLoading
                        // instead, and any other code shows the server's returnInfo through
                        // showError.
                        if ("0000".equals(bean.getReturnNo())) {
                            AccountPresenter.this.view.showAccountContent(bean.getContent());
                            return;
                        }

                        if ("9997".equals(bean.getReturnNo())) {
                            AccountPresenter.this.view.showLoading();
                            return;
                        }

                        AccountPresenter.this.view.showError(bean.getReturnInfo());
                    }
                });
    }

    public void loadPayInfo(String uuid, int payType, String orderId) {
        subscribe(apiService.getPayInfo(uuid, payType, orderId), new MvpObserver<PayInfoBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                AccountPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(PayInfoBean bean) {
                // Unlike loadRentAccount, the whole pay info bean is passed on and no return-code
                // check happens here.
                AccountPresenter.this.view.showPayInfo(bean);
            }
        });
    }
}
