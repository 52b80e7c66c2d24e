/*
 * Sends device rename requests for the list screen and reports the outcome through the view
 * interface. modifyDevice passes the request observable and an MvpObserver to subscribe, and the
 * observer's callbacks route the server's return code to the matching view method.
 */
package com.dranevel.yuanwang.ui.device.list;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

/**
 * 设备列表
 */

public class DeviceListPresenter extends BasePresenter<DeviceListView> {
    public DeviceListPresenter(DeviceListView view) {
        super(view);
    }

    /**
     * "0000" reports success, "9997" calls showLoading, and any other code shows returnInfo
     * through showError. Request errors go to showInfo, which toasts and stops the refresh.
     */
    public void modifyDevice(String token, String equ_id, String name) {
        // In the fragment, the token comes from the user session, equ_id is the tapped device's
        // id, and name is the text confirmed in the popup.
        subscribe(apiService.updateEquName(token, equ_id, name),
                new MvpObserver<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ("0000".equals(response.getReturnNo())) {
                            DeviceListPresenter.this.view.onModifySuccess();
                        } else if ("9997".equals(response.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(response.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String mess) {
                        view.showInfo(mess);
                    }
                });
    }
}
