/*
 * Runs two API calls, the keyword device search and the device rename, through subscribe with an
 * MvpObserver, and routes each reply by its returnNo. "0000" hands the result to the view
 * (showDeviceList or onModifySuccess), "9997" calls showLoading, and any other code passes
 * returnInfo to showError. Failures reported through onFailure go to showInfo. The activity reacts
 * to a successful rename by calling searchDevices again, so the two calls chain.
 */
package com.dranevel.yuanwang.ui.device.search;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.DeviceListBean;

public class DeviceSearchPresenter extends BasePresenter<DeviceSearchView> {

    public DeviceSearchPresenter(DeviceSearchView view) {
        super(view);
    }

    /**
     * Arguments go to getDeviceList unchanged and in the same order. Callers here pass the
     * keyword fifth.
     */
    public void searchDevices(String token, String level, Integer token2, Integer page, String pageSize, String key) {
        // Every caller in the activity passes null, 0, keyword, null for the last four arguments.
        subscribe(apiService.getDeviceList(token, level, token2, page, pageSize, key), new MvpObserver<DeviceListBean>(view) {
            @Override
            public void onSuccess(DeviceListBean list) {
                if ("0000".equals(list.getReturnNo())) {
                    // getContent() is passed without a null check, and the activity calls
                    // getMaclist() on it directly, so a "0000" reply must carry content.
                    DeviceSearchPresenter.this.view.showDeviceList(list.getContent());
                } else if ("9997".equals(list.getReturnNo())){
                    view.showLoading();
                }else {
                    view.showError(list.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport-level failures go to showInfo, which the activity passes to
                // ToastUtils.showShort.
                view.showInfo(msg);
            }
        });
    }

    public void modifyDeviceName(String token, String equId, String equName) {
        // Uses the same return-code routing as the search; success leads the activity to repeat
        // its last search.
        subscribe(apiService.updateEquName(token, equId, equName), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean basyBean) {
                if ("0000".equals(basyBean.getReturnNo())) {
                    DeviceSearchPresenter.this.view.onModifySuccess();
                } else if ("9997".equals(basyBean.getReturnNo())){
                    view.showLoading();
                }else {
                    view.showError(basyBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
