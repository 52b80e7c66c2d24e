/*
 * Requests one page of rental orders and passes the response to the view according to its return
 * code.
 */
package com.dranevel.yuanwang.ui.device_rent.order;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentOrderListBean;

public class RentOrderPresenter extends BasePresenter<RentOrderView> {

    public RentOrderPresenter(RentOrderView view) {
        super(view);
    }
    public void requestRentOrders(String companyId, String userId, String htType, Integer pageNum, Integer pageSize) {
        subscribe(apiService.getRentOrders(companyId,userId,htType,pageNum,pageSize), new MvpObserver<RentOrderListBean>(view, true) {
            @Override
            public void onSuccess(RentOrderListBean result) {
                // On "0000", the page and contact message go to showRentOrders. On "9997",
                // showLoading is called. Any other code shows returnInfo through showError. A
                // request failure goes to showInfo, which in the fragment also stops the refresh
                // and rolls back a load-more.
                if ("0000".equals(result.getReturnNo())) {
                    view.showRentOrders(result.getContent(),result.getContact_msg());
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
            @Override
            public void onFailure(String errorStr) {
                view.showInfo(errorStr);
            }
        });
    }
}
