/*
 * Sends the stage-setting screen's four server requests and hands each parsed response to a
 * StageSetView callback. Each method passes an apiService call to the base presenter's subscribe,
 * together with an MvpObserver tied to the same view. The request's outcome then arrives in that
 * observer's onSuccess or onFailure.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.stageset;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

/**
 * Every request maps returnNo the same way. "0000" goes to that method's success callback, "9997"
 * calls showLoading, and any other code shows returnInfo through showError. Transport failures
 * go to showInfo instead.
 */
public class StageSetPresenter extends BasePresenter<StageSetView> {
    public StageSetPresenter(StageSetView view) {
        super(view);
    }

    /**
     * Sends the three strings to submitStageSet unchanged. On success the view receives
     * returnInfo, not content, as the message to show.
     */
    public void submitStageSettings(String deviceCode, String passTime, String authType) {
        subscribe(apiService.submitStageSet(deviceCode, passTime, authType), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null returnNo matches neither constant, because the literal is the receiver of
                // equals. Such a response falls through to showError instead of throwing.
                if ("0000".equals(baseBean.getReturnNo())) {
                    view.showSubmitResult(baseBean.getReturnInfo());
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

    /**
     * The view gets both the factory list and the isauth value from the same response, so the two
     * always come from one request.
     */
    public void loadFactories(String type) {
        subscribe(apiService.getFactoryList(type), new MvpObserver<OldRentFactoryBean>(view, true) {
            @Override
            public void onSuccess(OldRentFactoryBean oldRentFactoryBean) {
                if ("0000".equals(oldRentFactoryBean.getReturnNo())) {
                    view.showFactories(oldRentFactoryBean.getContent(), oldRentFactoryBean.getIsauth());

                } else if ("9997".equals(oldRentFactoryBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(oldRentFactoryBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    /**
     * Only the phone number is sent; the other two parameters of getVerificationCode are passed as
     * null. On success the whole bean goes to the view, not just its content.
     */
    public void requestVerificationCode(String phone) {
        subscribe(apiService.getVerificationCode(phone, null, null), new MvpObserver<VerificationCodeBean>(view, true) {
            @Override
            public void onSuccess(VerificationCodeBean verificationCodeBean) {
                if ("0000".equals(verificationCodeBean.getReturnNo())) {
                    view.showVerificationCode(verificationCodeBean);
                } else if ("9997".equals(verificationCodeBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(verificationCodeBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    /**
     * On success the response's content string goes to showUnlockFile. The unlock presenter makes
     * the same request with the same mapping.
     */
    public void generateUnlockFile(String deviceCode, String unlockType) {
        subscribe(apiService.generateUnlockFile(deviceCode, unlockType), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    view.showUnlockFile(baseBean.getContent());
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
