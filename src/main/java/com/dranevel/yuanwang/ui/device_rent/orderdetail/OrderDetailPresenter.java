package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;

/**
 * Drives the rent order detail screen: fetches one order and sends the view content, a loading
 * state or an error, depending on the return code.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    public void loadOrderDetail(String userId, String orderId, String htNumber) {
        addDisposable(apiServer.getRentOrderDetail(userId, orderId, htNumber), new MvpObserver<RentOrderDetailBean>(baseView, true) {
            @Override
            public void onSuccess(RentOrderDetailBean rentOrderDetailBean) {
                // Only "0000" carries content, "9997" shows the loading state rather than an
                // error, and any other code shows the server's returnInfo text.
                if ("0000".equals(rentOrderDetailBean.getReturnNo())) {
                    OrderDetailPresenter.this.baseView.showOrderContent(rentOrderDetailBean.getContent());
                } else if ("9997".equals(rentOrderDetailBean.getReturnNo())) {
                    OrderDetailPresenter.this.baseView.showLoading();
                } else {
                    OrderDetailPresenter.this.baseView.showErrorInfo(rentOrderDetailBean.getReturnInfo());
                }
            }

            @Override
            public void onError(String message) {
                OrderDetailPresenter.this.baseView.showInfo(message);
            }
        });
    }
}
