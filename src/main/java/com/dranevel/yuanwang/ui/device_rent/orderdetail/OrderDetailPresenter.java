/*
 * Fetches one rental order's detail through the shared API service and passes the reply to an
 * OrderDetailView. loadOrderDetail subscribes the request with an MvpObserver tied to the view. A
 * successful reply is routed by its return code to content, a loading call or an error message,
 * and a request failure is shown as an info message.
 */
package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    public void loadOrderDetail(String userId, String orderId, String htNumber) {
        subscribe(apiService.getRentOrderDetail(userId, orderId, htNumber), new MvpObserver<RentOrderDetailBean>(view, true) {
            @Override
            public void onSuccess(RentOrderDetailBean rentOrderDetailBean) {
                // The string literal is the receiver of equals, so a null return code matches
                // neither branch and ends in showError instead of throwing.
                if ("0000".equals(rentOrderDetailBean.getReturnNo())) {
                    OrderDetailPresenter.this.view.showOrderContent(rentOrderDetailBean.getContent());
                } else if ("9997".equals(rentOrderDetailBean.getReturnNo())) {
                    OrderDetailPresenter.this.view.showLoading();
                } else {
                    OrderDetailPresenter.this.view.showError(rentOrderDetailBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                OrderDetailPresenter.this.view.showInfo(message);
            }
        });
    }
}
