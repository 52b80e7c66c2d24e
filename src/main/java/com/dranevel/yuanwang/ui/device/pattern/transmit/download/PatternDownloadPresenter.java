/*
 * Sends the download-list and delete requests through the base class's subscribe and apiService,
 * and turns each response into one view callback. loadList asks for the type 2 transmit list and
 * hands it to showList only when returnNo is "0000". deleteTask maps "0000" to showDeleteSuccess,
 * "9997" to showLoading and any other code to showError with returnInfo. Transport failures from
 * either call go to showInfo.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.download;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

public class PatternDownloadPresenter extends BasePresenter<PatternDownloadView> {

    public PatternDownloadPresenter(PatternDownloadView view) {
        super(view);
    }

    public void loadList(String userId, String factoryId){
        subscribe(apiService.getPatternTransmitList(userId, factoryId, 2), new MvpObserver<PatternTransmitListBean>(view) {
            @Override
            public void onSuccess(PatternTransmitListBean bean) {
                // No else branch: any other return code makes no view call, so showList's poll
                // rescheduling does not happen for that response.
                if ("0000".equals(bean.getReturnNo()))
                PatternDownloadPresenter.this.view.showList(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    /**
     * taskType is passed through unchanged; the fragment supplies 2.
     */
    public void deleteTask(String userId, String factoryId, int taskType, String keyId){
        subscribe(apiService.deletePatternTransmit(userId, factoryId, taskType, keyId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    PatternDownloadPresenter.this.view.showDeleteSuccess();
                } else if ("9997".equals(data.getReturnNo())){
                    view.showLoading();
                } else {
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

}
