/*
 * Sends the device-list and pattern-send requests through apiService and turns each response into
 * a call on the PatternSendView. Both methods share one result scheme: returnNo "0000" hands the
 * payload or a success signal to the view, "9997" calls showLoading, any other code passes
 * returnInfo to showError, and a transport failure passes its message to showInfo. Arguments go to
 * the service unchanged, so their order must match the service methods.
 */
package com.dranevel.yuanwang.ui.device.pattern.send;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.DeviceListBean;

public class PatternSendPresenter extends BasePresenter<PatternSendView> {
    public PatternSendPresenter(PatternSendView view) {
        super(view);
    }

    /**
     * Requests one page of devices; the send screen calls this with a null mfid and filters the
     * returned list itself before showing it.
     */
    public void loadDeviceList(String userId, String uLevel, Integer pageNum, Integer mfid,
                               String groupID, String equ_name) {
        subscribe(apiService.getDeviceList(userId, uLevel, pageNum, mfid, groupID, equ_name), new MvpObserver<DeviceListBean>(view) {
            @Override
            public void onSuccess(DeviceListBean deviceListBean) {
                if ("0000".equals(deviceListBean.getReturnNo())) {
                    PatternSendPresenter.this.view.onDevicesLoaded(deviceListBean.getContent());
                } else if ("9997".equals(deviceListBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(deviceListBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    /**
     * The assigment argument carries the comma-separated devid@name string built by the send
     * screen; a "0000" reply lets the view move on to the transfer screen.
     */
    public void sendPattern(String userid, String id, String assigment, String path,
                            String phone) {
        subscribe(apiService.sendPattern(userid, id, assigment, path, phone), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    PatternSendPresenter.this.view.onSendSuccess();
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(baseBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
