/*
 * Sends this screen's three network requests and routes each response to the PatternSendView. Each
 * call hands an API observable and an MvpObserver to subscribe. A returnNo of "0000" passes the
 * bean to the matching view method, any other code shows returnInfo through showError, and
 * transport failures go to showInfo. Only the detail and delete requests also map "9997" to
 * showLoading.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

public class PatternSendPresenter extends BasePresenter<PatternSendView> {

    public PatternSendPresenter(PatternSendView view) {
        super(view);
    }

    /**
     * The third argument is fixed at 3, the same type the fragment passes to deleteTask.
     */
    public void loadList(String userId, String mfId) {
        subscribe(apiService.getPatternTransmitList(userId, mfId, 3),
                new MvpObserver<PatternTransmitListBean>(view) {
                    @Override
                    public void onSuccess(PatternTransmitListBean patternTransmitListBean) {
                        if ("0000".equals(patternTransmitListBean.getReturnNo())) {
                            PatternSendPresenter.this.view.showList(patternTransmitListBean);
                        } else {
                            // In the fragment, showError stops the refresh and posts nothing, so a
                            // rejected list response ends list polling.
                            view.showError(patternTransmitListBean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        view.showInfo(errorInfo);
                    }
                });

    }

    public void loadDetail(String userId, String mfId, String taskCode) {
        subscribe(apiService.getTransmitDetail(userId, mfId, taskCode),
                new MvpObserver<PatternTransmitDetailBean>(view) {
                    @Override
                    public void onSuccess(PatternTransmitDetailBean patternTransmitDetailBean) {
                        if ("0000".equals(patternTransmitDetailBean.getReturnNo())) {
                            PatternSendPresenter.this.view.showDetail(patternTransmitDetailBean);
                        } else if ("9997".equals(patternTransmitDetailBean.getReturnNo())) {
                            // This branch calls showLoading and never calls showDetail, so detail
                            // polling does not repost.
                            view.showLoading();
                        } else {
                            view.showError(patternTransmitDetailBean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        view.showInfo(errorInfo);
                    }
                });
    }

    /**
     * type is passed through unchanged, and the fragment passes 3.
     */
    public void deleteTask(String userId, String mfId, int type, String keyId) {
        subscribe(apiService.deletePatternTransmit(userId, mfId, type, keyId),
                new MvpObserver<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if ("0000".equals(baseBean.getReturnNo())) {
                            // The fragment reacts by showing a toast and reloading the list.
                            PatternSendPresenter.this.view.onDeleteSuccess();
                        } else if ("9997".equals(baseBean.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(baseBean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        view.showInfo(errorInfo);
                    }
                });

    }
}
