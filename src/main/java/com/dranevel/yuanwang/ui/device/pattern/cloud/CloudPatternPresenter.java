/*
 * Issues three server requests for cloud patterns: list, delete and transmit. Each call subscribes
 * a dataHelper observable through BasePresenter.subscribe with an MvpObserver bound to the view.
 * The view receives the outcome: the list goes to showPatterns, and a successful delete or
 * transmit goes to its own success callback, which lets the fragment decide whether to reload or
 * change screen.
 */
package com.dranevel.yuanwang.ui.device.pattern.cloud;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CloudPatternDirBean;

/**
 * Each call routes the server's returnNo: "0000" goes to the success callback, "9997" to
 * showLoading, and anything else to an error display. Transport failures go to showInfo.
 */
public class CloudPatternPresenter extends BasePresenter<CloudPatternView> {

    public CloudPatternPresenter(CloudPatternView view) {
        super(view);
    }

    public void loadPatterns(String userId, String deviceId){
        // Only the load request passes true as the MvpObserver's second argument; delete and
        // transmit use the one-argument constructor.
        subscribe(dataHelper.getCloudPatterns(userId, deviceId), new MvpObserver<CloudPatternDirBean>(view, true) {
            @Override
            public void onFailure(String error) {
                view.showInfo(error);
            }

            @Override
            public void onSuccess(CloudPatternDirBean cloudPatternDirBean) {
                // The constant comes first in the comparison, so a null returnNo fails every check
                // and ends in onLoadFailed instead of throwing.
                if ("0000".equals(cloudPatternDirBean.getReturnNo()))
                    CloudPatternPresenter.this.view.showPatterns(cloudPatternDirBean.getContent());
                else if ("9997".equals(cloudPatternDirBean.getReturnNo()))
                    view.showLoading();
                else
                    CloudPatternPresenter.this.view.onLoadFailed(cloudPatternDirBean);
            }
        });
    }

    /**
     * mfid is the same device id that the fragment reads from the "mfid" preference.
     */
    public void deletePattern(String userId, String mfid, String flowerName) {
        subscribe(dataHelper.deleteCloudPattern(userId, mfid, flowerName), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String error) {
                view.showInfo(error);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // Success only notifies the view; the fragment reloads the list itself.
                    CloudPatternPresenter.this.view.onDeleteSuccess();
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    // Delete and transmit errors show returnInfo through showError, while a
                    // failed load goes to onLoadFailed.
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

    public void transmitPattern(String userId, String deviceId, String folderId, String flowerName) {
        subscribe(dataHelper.transmitCloudPattern(userId, deviceId, folderId, flowerName), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String error) {
                view.showInfo(error);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // A successful transmit lets the view open the transmit screen; the presenter
                    // does not start any activity.
                    CloudPatternPresenter.this.view.onTransmitSuccess();
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
