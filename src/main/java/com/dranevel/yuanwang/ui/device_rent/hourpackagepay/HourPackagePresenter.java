/*
 * Sends the two hour-package requests and turns each reply into one call on the HourPackageView.
 * requestHourPackageDelay asks for delay data for a device code and a begin/end time range.
 * requestRentPay submits an order given as a JSON string with the same time range. Both go through
 * the base class's subscribe with an MvpObserver built with true, and both branch on the reply's
 * return code. "0000" delivers the result, "9997" calls showLoading, and any other code shows the
 * reply's info text through showError. A failed request shows its message through showInfo.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.HourPackageDelayDataBean;
import com.dranevel.yuanwang.bean.RentPayBean;

public class HourPackagePresenter extends BasePresenter<HourPackageView> {
    public HourPackagePresenter(HourPackageView view) {
        super(view);
    }

    public void requestHourPackageDelay(String userId, String token, String deviceCode, String beginTime, String endTime) {
        subscribe(apiService.getHourPackageDelayData(userId, token, deviceCode, beginTime, endTime),
                new MvpObserver<HourPackageDelayDataBean>(view, true) {
                    @Override
                    public void onFailure(String msg) {
                        HourPackagePresenter.this.view.showInfo(msg);
                    }

                    @Override
                    public void onSuccess(HourPackageDelayDataBean hourPackageDelayDataBean) {
                        // Only the delay request handles "0010", passing the whole bean to
                        // showPackageUnavailable. Each code is compared with the string constant
                        // on the left, so a null return code falls through to showError instead of
                        // throwing.
                        if ("0000".equals(hourPackageDelayDataBean.getReturnNo())) {
                            HourPackagePresenter.this.view.showHourPackageDelay(hourPackageDelayDataBean);
                        } else if ("9997".equals(hourPackageDelayDataBean.getReturnNo())) {
                            HourPackagePresenter.this.view.showLoading();
                        } else if ("0010".equals(hourPackageDelayDataBean.getReturnNo())) {
                            HourPackagePresenter.this.view.showPackageUnavailable(hourPackageDelayDataBean);
                        } else {
                            HourPackagePresenter.this.view.showError(hourPackageDelayDataBean.getReturnInfo());
                        }
                    }
                });
    }

    public void requestRentPay(String userId, String token, String json, String beginTime, String endTime) {
        subscribe(apiService.hourPackageRentPay(userId, token, json, beginTime, endTime),
                new MvpObserver<RentPayBean>(view, true) {
                    @Override
                    public void onFailure(String msg) {
                        HourPackagePresenter.this.view.showInfo(msg);
                    }

                    @Override
                    public void onSuccess(RentPayBean rentPayBean) {
                        if ("0000".equals(rentPayBean.getReturnNo())) {
                            // On success, only the order id from the reply's content is passed to
                            // the view, not the whole reply.
                            HourPackagePresenter.this.view.showOrderCreated(rentPayBean.getContent().getTcan_order_id());
                        } else if ("9997".equals(rentPayBean.getReturnNo())) {
                            HourPackagePresenter.this.view.showLoading();
                        } else {
                            HourPackagePresenter.this.view.showError(rentPayBean.getReturnInfo());
                        }
                    }
                });
    }


}
