/*
 * Submits the device application form through apiService via the inherited subscribe and reports
 * back to DeviceApplyView. Transport failures go to showInfo. Return code "0000" calls
 * showSubmitSuccess, "9997" calls showLoading, and any other code shows the server's returnInfo
 * through showError.
 */
package com.dranevel.yuanwang.ui.device.apply;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

public class DeviceApplyPresenter extends BasePresenter<DeviceApplyView>{
    public DeviceApplyPresenter(DeviceApplyView view) {
        super(view);
    }

    /**
     * The parameters go to applyDevice in the same order. The activity supplies them already
     * checked for emptiness, except remark.
     */
    public void submitApply(String token,String companyName,String companyAddress,String contacts,String deviceNumber,String remark){
        subscribe(apiService.applyDevice(token,companyName,companyAddress,contacts,deviceNumber,remark), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String msg) {
                DeviceApplyPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())){
                    DeviceApplyPresenter.this.view.showSubmitSuccess();
                }else if ("9997".equals(data.getReturnNo())) {
                    DeviceApplyPresenter.this.view.showLoading();
                } else {
                    DeviceApplyPresenter.this.view.showError(data.getReturnInfo());
                }
            }
        });
    }
}
