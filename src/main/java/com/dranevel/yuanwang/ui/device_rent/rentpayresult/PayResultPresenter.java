/*
 * Loads the outcome of a repayment, a delay payment or a renewal through three separate apiService
 * calls and passes it to PayResultView. All three methods take the customer id and order id and
 * subscribe through an MvpObserver built with the view and true. They handle replies the same way:
 * a return number of 0000 sends the content to showPayResult, 9997 calls showLoading, and any
 * other number shows the reply's info via showError. A request failure shows its message with
 * showInfo.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentPaySuccBean;

public class PayResultPresenter extends BasePresenter<PayResultView> {
    public PayResultPresenter(PayResultView view) {
        super(view);
    }

    /**
     * PayResultActivity calls this for page type 2.
     */
    public void loadRepayResult(String customerId, String orderId) {
        subscribe(apiService.getRepayResult(customerId, orderId), new MvpObserver<RentPaySuccBean>(this.view, true) {
            @Override
            public void onFailure(String msg) {
                PayResultPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(RentPaySuccBean rentPaySuccBean) {
                // The comparison starts from the constant, so a null return number does not throw
                // and ends in showError.
                if ("0000".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showPayResult(rentPaySuccBean.getContent());
                } else if ("9997".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showLoading();
                } else {
                    PayResultPresenter.this.view.showError(rentPaySuccBean.getReturnInfo());
                }
            }
        });
    }

    /**
     * PayResultActivity calls this for page type 3; the adapter then reads delay_hours and
     * delay_time from the returned list items.
     */
    public void loadDelayResult(String customerId, String orderId) {
        subscribe(apiService.getDelayResult(customerId, orderId), new MvpObserver<RentPaySuccBean>(this.view, true) {
            @Override
            public void onFailure(String msg) {
                PayResultPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(RentPaySuccBean rentPaySuccBean) {
                if ("0000".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showPayResult(rentPaySuccBean.getContent());
                } else if ("9997".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showLoading();
                } else {
                    PayResultPresenter.this.view.showError(rentPaySuccBean.getReturnInfo());
                }
            }
        });
    }

    /**
     * PayResultActivity calls this for page type 1, whose rows show renewal days and the new stop
     * time.
     */
    public void loadRenewResult(String customerId, String orderId) {
        subscribe(apiService.getRenewResult(customerId, orderId), new MvpObserver<RentPaySuccBean>(this.view, true) {
            @Override
            public void onFailure(String msg) {
                PayResultPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(RentPaySuccBean rentPaySuccBean) {
                if ("0000".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showPayResult(rentPaySuccBean.getContent());
                } else if ("9997".equals(rentPaySuccBean.getReturnNo())) {
                    PayResultPresenter.this.view.showLoading();
                } else {
                    PayResultPresenter.this.view.showError(rentPaySuccBean.getReturnInfo());
                }
            }
        });
    }
}
