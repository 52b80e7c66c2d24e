/*
 * Requests one page of rent account details for a token, user id, page number and size, and routes
 * the result to AccountDetailView. Transport failures go to showInfo. A successful response is
 * split by return code: "0000" passes the content list on, "9997" calls showLoading, and any other
 * code shows returnInfo through showError.
 */
package com.dranevel.yuanwang.ui.device_rent.accountdetail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentAccountDetailBean;

public class AccountDetailPresenter extends BasePresenter<AccountDetailView> {

    public AccountDetailPresenter(AccountDetailView view) {
        super(view);
    }

    public void loadAccountDetails(String token, String userId, Integer pageNo, Integer pageSize) {
        subscribe(apiService.getRentAccountDetail(token, userId, pageNo, pageSize),
                new MvpObserver<RentAccountDetailBean>(view, true) {
                    @Override
                    public void onFailure(String msg) {
                        AccountDetailPresenter.this.view.showInfo(msg);
                    }

                    @Override
                    public void onSuccess(RentAccountDetailBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            // The content may be null; showAccountDetails handles that case with a
                            // toast and closes the screen.
                            AccountDetailPresenter.this.view.showAccountDetails(bean.getContent());
                            return;
                        }

                        if ("9997".equals(bean.getReturnNo())) {
                            AccountDetailPresenter.this.view.showLoading();
                            return;
                        }
                        AccountDetailPresenter.this.view.showError(bean.getReturnInfo());
                    }
                });
    }
}
