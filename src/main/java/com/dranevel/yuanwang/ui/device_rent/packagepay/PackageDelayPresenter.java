/*
 * Sends two package requests for a customer's devices and routes each server reply to a
 * PackageDelayView callback. requestPackageDelay fetches delay data and requestRentPay creates a
 * package order. Both pass their five string arguments straight to apiService and subscribe
 * through an MvpObserver built with the view and true. The reply's return number picks the
 * callback: 0000 takes the success path, 9997 calls showLoading, and any unmatched number shows
 * the reply's info through showError. A request failure shows its message with showInfo.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;
import com.dranevel.yuanwang.bean.RentPayBean;

public class PackageDelayPresenter extends BasePresenter<PackageDelayView> {
    public PackageDelayPresenter(PackageDelayView view) {
        super(view);
    }

    /**
     * Besides 0000 and 9997, this method also matches a return number of 0010 and hands the whole
     * bean to onDelayPaymentRequired; requestRentPay has no such branch.
     */
    public void requestPackageDelay(String customerId, String equCodeList, String tcanId, String delayPreCancel, String payType) {
        subscribe(apiService.getPackageDelayData(customerId, equCodeList, tcanId, delayPreCancel, payType), new MvpObserver<PackageDelayDataBean>(this.view, true) {
            @Override
            public void onFailure(String msg) {
                PackageDelayPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(PackageDelayDataBean packageDelayDataBean) {
                // The comparison starts from the constant, so a null return number does not throw;
                // it matches no branch and ends in showError.
                if ("0000".equals(packageDelayDataBean.getReturnNo())) {
                    PackageDelayPresenter.this.view.onDelaySuccess(packageDelayDataBean);
                } else if ("9997".equals(packageDelayDataBean.getReturnNo())) {
                    PackageDelayPresenter.this.view.showLoading();
                } else if ("0010".equals(packageDelayDataBean.getReturnNo())) {
                    PackageDelayPresenter.this.view.onDelayPaymentRequired(packageDelayDataBean);
                } else {
                    PackageDelayPresenter.this.view.showError(packageDelayDataBean.getReturnInfo());
                }
            }
        });
    }

/**
 * Only the order id inside the reply's content reaches the view, so a 0000 reply must carry a
 * content object for getTcan_order_id to be read.
 */
public void requestRentPay(String customerId, String equCodeList, String tcanId, String delayPreCancel, String payType) {
        subscribe(apiService.createPackageOrder(customerId, equCodeList, tcanId, delayPreCancel, payType), new MvpObserver<RentPayBean>(this.view, true) {
            @Override
            public void onFailure(String msg) {
                PackageDelayPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(RentPayBean rentPayDataBean) {
                if ("0000".equals(rentPayDataBean.getReturnNo())) {
                    PackageDelayPresenter.this.view.onRentOrderCreated(rentPayDataBean.getContent().getTcan_order_id());
                } else if ("9997".equals(rentPayDataBean.getReturnNo())) {
                    PackageDelayPresenter.this.view.showLoading();
                } else {
                    PackageDelayPresenter.this.view.showError(rentPayDataBean.getReturnInfo());
                }
            }
        });
    }
}
