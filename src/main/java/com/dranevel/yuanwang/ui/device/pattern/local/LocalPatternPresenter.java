/*
 * Sends the directory-listing and transmit requests through dataHelper and turns each reply's
 * returnNo into one call on LocalPatternView. For listings, "0000" delivers the content, "0030"
 * makes the view step back, "0045" asks for a delayed re-request, "9997" only shows loading, and
 * any other code shows returnInfo. Transport failures go to showInfo for both request kinds.
 */
package com.dranevel.yuanwang.ui.device.pattern.local;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.LocalPatternDirBean;

public class LocalPatternPresenter extends BasePresenter<LocalPatternView> {

    public LocalPatternPresenter(LocalPatternView view) {
        super(view);
    }

    /**
     * pageNo is passed through unchanged; the fragment raises it once per scheduled retry.
     */
    public void requestDirList(String userId, String mfId, String path, String type, Integer pageNo) {
        subscribe(dataHelper.getLocalPatternDir(userId, mfId, path, type, pageNo),
                new MvpObserver<LocalPatternDirBean>(view) {
                    @Override
                    public void onSuccess(LocalPatternDirBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            LocalPatternPresenter.this.view.showDirList(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            // Only the loading indicator is shown for this code; no further
                            // request is issued here.
                            view.showLoading();
                        } else if ("0030".equals(bean.getReturnNo())) {
                            LocalPatternPresenter.this.view.onEnterDirFailed(bean.getReturnInfo());
                        } else if("0045".equals(bean.getReturnNo())){
                            LocalPatternPresenter.this.view.scheduleRetry();
                        } else{
                            LocalPatternPresenter.this.view.onOtherDirResult(bean);
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        view.showInfo(reason);
                    }
                });
    }

    /**
     * A "0000" reply opens the transmit manager, "9997" only shows loading, and any other code is
     * shown through showError with returnInfo.
     */
    public void requestTransmit(String userId, String mfId, String phone, String fileName) {
        subscribe(dataHelper.transmitPattern(userId, mfId ,phone, fileName),
                new MvpObserver<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            LocalPatternPresenter.this.view.openTransmitManager();
                        }else if ("9997".equals(bean.getReturnNo())) {
                            view.showLoading();
                        }else {
                            view.showError(bean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        view.showInfo(reason);
                    }
                });
    }
}
