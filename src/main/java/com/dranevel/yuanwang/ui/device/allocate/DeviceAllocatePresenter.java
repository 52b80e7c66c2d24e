/*
 * Fetches device groups, sub-groups and a group's devices, and submits device allocations, by
 * passing apiService calls to the inherited subscribe and sending results to a DeviceAllocateView.
 * Each method pairs one request with an anonymous MvpObserver. Transport failures go to showInfo,
 * and a response is routed by its return code: "0000" delivers the content or the outcome to the
 * view, and "9997" calls showLoading. The calls are independent of each other and share only the
 * view and apiService inherited from BasePresenter.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;

public class DeviceAllocatePresenter extends BasePresenter<DeviceAllocateView>{
    public DeviceAllocatePresenter(DeviceAllocateView view) {
        super(view);
    }

    public void loadDeviceGroups(String token){
        subscribe(apiService.getWorkshops(token), new MvpObserver<DeviceGroupsBean>(view) {
            @Override
            public void onFailure(String msg) {
                // Qualified with the presenter so that its view field is used rather than any
                // same-named member the observer inherits.
                DeviceAllocatePresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(DeviceGroupsBean data) {
                // For the group list, return codes other than the two checked here make no view
                // call at all. allocateDevices and loadDevices differ: they send such codes to
                // showError.
                if ("0000".equals(data.getReturnNo())){
                    DeviceAllocatePresenter.this.view.showGroups(data.getContent());
                }else if ("9997".equals(data.getReturnNo())) {
                    DeviceAllocatePresenter.this.view.showLoading();
                }
            }
        });
    }


    public void loadSubGroups(String token,String ownerId){
        subscribe(apiService.getSubDeviceGroups(token, ownerId), new MvpObserver<DeviceGroupsBean>(view) {
            @Override
            public void onFailure(String msg) {
                DeviceAllocatePresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(DeviceGroupsBean data) {
                if ("0000".equals(data.getReturnNo())){
                    DeviceAllocatePresenter.this.view.showSubGroups(data.getContent());
                }else if ("9997".equals(data.getReturnNo())) {
                    DeviceAllocatePresenter.this.view.showLoading();
                }
            }
        });
    }


    /**
     * macCodes goes into the request as a single string, so the caller decides how several codes
     * are joined.
     */
    public void allocateDevices(String token,String targetOwnerId,String sourceType,String ownerId,String macCodes){
        subscribe(apiService.allocateDevices(token,targetOwnerId,sourceType,ownerId,macCodes), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String msg) {
                DeviceAllocatePresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())){
                    DeviceAllocatePresenter.this.view.onAllocateSuccess();
                }else if ("9997".equals(data.getReturnNo())) {
                    DeviceAllocatePresenter.this.view.showLoading();
                } else {
                    DeviceAllocatePresenter.this.view.showError(data.getReturnInfo());
                }
            }
        });
    }


    public void loadDevices(String token,String ownerId,String sourceType,String keyword){
        // This is the only observer in this presenter built with a second argument of true.
        subscribe(apiService.getGroupDevices(token,ownerId,sourceType,keyword), new MvpObserver<DeviceGroupListBean>(view,true) {
            @Override
            public void onFailure(String msg) {
                DeviceAllocatePresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(DeviceGroupListBean data) {
                if ("0000".equals(data.getReturnNo())){
                    DeviceAllocatePresenter.this.view.showDevices(data.getContent());
                }else if ("9997".equals(data.getReturnNo())) {
                    DeviceAllocatePresenter.this.view.showLoading();
                } else {
                    DeviceAllocatePresenter.this.view.showError(data.getReturnInfo());
                }
            }
        });
    }
}
