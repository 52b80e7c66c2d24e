/*
 * Requests one page of rent devices and routes the answer to DeviceView by return code.
 */
package com.dranevel.yuanwang.ui.rentmanagement.device;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentDeviceBean;

/**
 * @Description : 设备管理-Presenter
 */
public class DevicePresenter extends BasePresenter<DeviceView> {

    public DevicePresenter(DeviceView view) {
        super(view);
    }

    /**
     * One page of rent devices; a null customer or status lists them all.
     */
    public void loadDevices(String token, String customerId, Integer rentStatus, Integer pageNum, Integer pageSize) {
        // The third argument is always null here. Token, customer, status, page number and page
        // size pass through unchanged.
        subscribe(apiService.getRentDevices(token, customerId, null, rentStatus, pageNum, pageSize),
                new MvpObserver<RentDeviceBean>(view, true) {
                    @Override
                    public void onSuccess(RentDeviceBean bean) {
                        // "0000" delivers the rows, "9997" only shows loading, and any other code
                        // goes to showError with the server's returnInfo text. Network failures
                        // also end in showError, which in DeviceActivity steps a failed load-more
                        // page back.
                        if ("0000".equals(bean.getReturnNo())) {
                            view.showDevices(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(bean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
