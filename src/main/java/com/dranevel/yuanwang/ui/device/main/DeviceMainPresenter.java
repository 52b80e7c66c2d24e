/*
 * Fetches the device list through apiService and routes the response by return code: "0000" passes
 * the content to showDeviceList, "9997" calls showLoading, any other code shows returnInfo through
 * showError, and a failed request goes to showInfo. loadDevices and refreshDevices send the same
 * request and differ only in the observer, which loadDevices builds with an extra true argument;
 * the activity uses refreshDevices for its timed and on-start fetches.
 */
package com.dranevel.yuanwang.ui.device.main;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.DeviceListBean;

public class DeviceMainPresenter extends BasePresenter<DeviceMainView> {
    public DeviceMainPresenter(DeviceMainView view) {
        super(view);
    }

    /**
     * All arguments go to getDeviceList unchanged.
     */
    public void loadDevices(String userId, String level, Integer pageNum, Integer stype2, String keyword, String filter) {
        subscribe(apiService.getDeviceList(userId,level,pageNum,stype2,keyword,filter), new MvpObserver<DeviceListBean>(view, true) {

            @Override
            public void onSuccess(DeviceListBean response) {
                if ("0000".equals(response.getReturnNo())) {
                    DeviceMainPresenter.this.view.showDeviceList(response.getContent());
                } else if("9997".equals(response.getReturnNo())){
                    view.showLoading();
                }else{
                    view.showError(response.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    public void refreshDevices(String userId, String level, Integer pageNum, Integer stype2, String keyword, String filter) {
        subscribe(apiService.getDeviceList(userId,level,pageNum,stype2,keyword,filter), new MvpObserver<DeviceListBean>(view){
            @Override
            public void onSuccess(DeviceListBean response) {
                if ("0000".equals(response.getReturnNo())) {
                    DeviceMainPresenter.this.view.showDeviceList(response.getContent());
                } else if("9997".equals(response.getReturnNo())){
                    view.showLoading();
                }else{
                    view.showError(response.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
