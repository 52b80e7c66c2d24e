/*
 * Sends the add-stage screen's four server requests and turns each reply into one call on
 * AddStageView. Each method passes an API call to subscribe with an observer built from the view
 * and true. Return code "0000" goes to that method's own success callback, "9997" calls
 * showLoading, and any other code shows the reply's returnInfo as an error. Transport failures
 * show their message through showInfo, except in requestVerificationCode, whose failure handler
 * does nothing.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

public class AddStagePresenter extends BasePresenter<AddStageView> {
    public AddStagePresenter(AddStageView addStageView) {
        super(addStageView);
    }

    /**
     * Submits the stage settings for one serial number. On "0000" the view receives the reply's
     * returnInfo text, not its content field.
     */
    public void addStage(String requestId, String serialNum, String stageInfo) {
        subscribe(apiService.submitStageSet(requestId, serialNum, stageInfo), new MvpObserver<BaseBean>(this.view, true) {
            @Override
            public void onFailure(String message) {
                AddStagePresenter.this.view.showInfo(message);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The constant comes first so that a null return code falls through to the error
                // branch instead of throwing.
                if ("0000".equals(baseBean.getReturnNo())) {
                    AddStagePresenter.this.view.onAddStageSuccess(baseBean.getReturnInfo());
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    AddStagePresenter.this.view.showLoading();
                } else {
                    AddStagePresenter.this.view.showError(baseBean.getReturnInfo());
                }
            }
        });
    }

    /**
     * Fetches the factory list. On "0000" it passes both the content list and the isauth value to
     * showFactories.
     */
    public void loadFactory(String requestId) {
        subscribe(apiService.getFactoryList(requestId), new MvpObserver<OldRentFactoryBean>(this.view, true) {
            @Override
            public void onFailure(String message) {
                AddStagePresenter.this.view.showInfo(message);
            }

            @Override
            public void onSuccess(OldRentFactoryBean oldRentFactoryBean) {
                if ("0000".equals(oldRentFactoryBean.getReturnNo())) {
                    AddStagePresenter.this.view.showFactories(oldRentFactoryBean.getContent(), oldRentFactoryBean.getIsauth());
                } else if ("9997".equals(oldRentFactoryBean.getReturnNo())) {
                    AddStagePresenter.this.view.showLoading();
                } else {
                    AddStagePresenter.this.view.showError(oldRentFactoryBean.getReturnInfo());
                }
            }
        });
    }

    /**
     * Asks for a verification code, passing null for the two extra parameters. On "0000" the whole
     * bean is handed to the view rather than a single field.
     */
    public void requestVerificationCode(String requestId) {
        subscribe(apiService.getVerificationCode(requestId, null, null), new MvpObserver<VerificationCodeBean>(this.view, true) {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(VerificationCodeBean verificationCodeBean) {
                if ("0000".equals(verificationCodeBean.getReturnNo())) {
                    AddStagePresenter.this.view.onVerificationCode(verificationCodeBean);
                } else if ("9997".equals(verificationCodeBean.getReturnNo())) {
                    AddStagePresenter.this.view.showLoading();
                } else {
                    AddStagePresenter.this.view.showError(verificationCodeBean.getReturnInfo());
                }
            }
        });
    }

    /**
     * Asks the server to produce a lock file for the serial number. On "0000" the reply's content
     * string goes to onLockFileGenerated.
     */
    public void generateLockFile(String requestId, String serialNum) {
        subscribe(apiService.generateUnlockFile(requestId, serialNum), new MvpObserver<BaseBean>(this.view, true) {
            @Override
            public void onFailure(String message) {
                AddStagePresenter.this.view.showInfo(message);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    AddStagePresenter.this.view.onLockFileGenerated(baseBean.getContent());
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    AddStagePresenter.this.view.showLoading();
                } else {
                    AddStagePresenter.this.view.showError(baseBean.getReturnInfo());
                }
            }
        });
    }
}
