/*
 * Each method subscribes a request from apiService with an MvpObserver bound to the view, then
 * routes the reply by its return code. deletePattern routes codes the same way loadPatterns does,
 * with onDeleteSuccess in place of showPatternList. A transport failure from either request goes
 * to showInfo.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.upload;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

/**
 * Wraps the upload-list and delete requests.
 */
public class PatternUploadPresenter extends BasePresenter<PatternUploadView> {
    public PatternUploadPresenter(PatternUploadView view) {
        super(view);
    }

    public void loadPatterns(String userId, String mfid) {
        // The list request always sends type 1, and the fragment sends the same 1 when it deletes.
        subscribe(apiService.getPatternTransmitList(userId, mfid, 1), new MvpObserver<PatternTransmitListBean>(view) {
            @Override
            public void onSuccess(PatternTransmitListBean list) {
                // Only return code "0000" reaches showPatternList, "9997" goes to showLoading and
                // any other code to showError.
                if ("0000".equals(list.getReturnNo())) {
                    PatternUploadPresenter.this.view.showPatternList(list);
                } else if ("9997".equals(list.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(list.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The fragment handles this by showing a toast and resetting the list's spinners
                // and state view.
                view.showInfo(msg);
            }
        });
    }

    /**
     * type and keyId are passed through as given; the fragment supplies 1 and the tapped row's key
     * id.
     */
    public void deletePattern(String userId, String mfid, int type, String keyId) {
        subscribe(apiService.deletePatternTransmit(userId, mfid, type, keyId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean basicBean) {
                if ("0000".equals(basicBean.getReturnNo())) {
                    PatternUploadPresenter.this.view.onDeleteSuccess();
                } else if ("9997".equals(basicBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(basicBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
