/*
 * Fetches sub-device groups and device screen data through apiService and routes each reply to the
 * DeviceScreenView by its return code. Both loads work the same way. A request failure shows the
 * error text, code "0000" passes the content on, and "9997" calls showLoading. Only loadScreenData
 * reports other codes, through showError.
 */
package com.dranevel.yuanwang.ui.device.screen;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.bean.DeviceScreenDataBean;

public class DeviceScreenPresenter extends BasePresenter<DeviceScreenView> {
    public DeviceScreenPresenter(DeviceScreenView view) {
        super(view);
    }

    /**
     * Replies with any code besides the two handled ones end with no call to the view.
     */
    public void loadGroups(String workShopId,String headMoonId) {
        subscribe(apiService.getSubDeviceGroups(workShopId,headMoonId), new MvpObserver<DeviceGroupsBean>(view, true) {
            @Override
            public void onFailure(String errorMsg) {
                DeviceScreenPresenter.this.view.showInfo(errorMsg);
            }

            @Override
            public void onSuccess(DeviceGroupsBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    DeviceScreenPresenter.this.view.showGroups(bean.getContent());
                }
                else if("9997".equals(bean.getReturnNo())) {
                    DeviceScreenPresenter.this.view.showLoading();
                }
            }
        });
    }

    /**
     * Asks for one device's screen data. Unlike loadGroups, any other return code is shown through
     * showError with the reply's return text.
     */
    public void loadScreenData(String deviceId) {
        subscribe(apiService.getDeviceScreenData(deviceId), new MvpObserver<DeviceScreenDataBean>(view, true) {
            @Override
            public void onFailure(String errorMsg) {
                DeviceScreenPresenter.this.view.showInfo(errorMsg);
            }

            @Override
            public void onSuccess(DeviceScreenDataBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    DeviceScreenPresenter.this.view.showScreenData(bean.getContent());
                }
                else if("9997".equals(bean.getReturnNo())) {
                    DeviceScreenPresenter.this.view.showLoading();
                }
                else {DeviceScreenPresenter.this.view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
