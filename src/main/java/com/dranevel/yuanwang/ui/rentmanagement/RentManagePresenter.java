/*
 * Fetches the rent-management summary for a RentManageView. loadCenterData sends the token and
 * user id through apiService.getCtrCenter and passes the reply to the view according to its return
 * code.
 */
package com.dranevel.yuanwang.ui.rentmanagement;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.CtrCenterBean;

public class RentManagePresenter extends BasePresenter<RentManageView> {
    public RentManagePresenter(RentManageView view) {
        super(view);
    }

    public void loadCenterData(String token, String userId) {
        subscribe(apiService.getCtrCenter(token, userId), new MvpObserver<CtrCenterBean>(this.view, true) {
            @Override
            public void onSuccess(CtrCenterBean response) {
                // "0000" passes the content to showOverview, "9997" calls showLoading, and any
                // other code shows the server's return info as an error. Request failures reach
                // showError through onFailure.
                if ("0000".equals(response.getReturnNo()))
                    RentManagePresenter.this.view.showOverview(response.getContent());
                else if ("9997".equals(response.getReturnNo()))
                    RentManagePresenter.this.view.showLoading();
                else
                    RentManagePresenter.this.view.showError(response.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                RentManagePresenter.this.view.showError(msg);
            }
        });
    }
}
