/*
 * Issues the unlock screen's four server requests and maps each response onto UnlockView
 * callbacks. Each method passes an apiService call to subscribe, with an MvpObserver tied to the
 * view. The outcome returns through that observer's onSuccess or onFailure.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.unlock;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.oldrent.DecodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This uses the same returnNo mapping as the stage-set presenter. "0000" succeeds, "9997" calls
 * showLoading, and other codes show returnInfo. Transport failures go to showInfo.
 */
public class UnlockPresenter extends BasePresenter<UnlockView> {
    public UnlockPresenter(UnlockView view) {
        super(view);
    }

    /**
     * Same request and handling as the stage-set presenter: the list and the isauth value reach
     * showFactories together.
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
     * Uploads a multipart request the caller has built, a request body plus one part, through
     * apiService.uploadFile. Success passes content to showBindResult. Unlike the other methods
     * here, any other code goes to showBindFailure rather than showError, which gives the view a
     * separate path for a failed upload.
     */
    public void submitDevice(RequestBody paramValue, MultipartBody.Part paramType) {
        subscribe(apiService.uploadFile(paramValue, paramType), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    view.showBindResult(baseBean.getContent());
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    view.showLoading();
                } else  {
                    view.showBindFailure(baseBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });

    }

    /**
     * Passes the three strings to apiService.decode. On success the view receives the DecodeBean's
     * content object, not a string.
     */
    public void decodeUnlockPwd(String binCode, String devType, String firmVenderEntityId) {
        subscribe(apiService.decode(binCode, devType, firmVenderEntityId), new MvpObserver<DecodeBean>(view, true) {
            @Override
            public void onSuccess(DecodeBean decodeBean) {
                if ("0000".equals(decodeBean.getReturnNo())) {
                    view.showDecodedPwd(decodeBean.getContent());
                } else if ("9997".equals(decodeBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(decodeBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }


    /**
     * Same as the stage-set presenter's version: on success the content string goes to
     * showUnlockFile.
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
