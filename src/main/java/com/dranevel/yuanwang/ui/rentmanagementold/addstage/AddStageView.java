/*
 * Lists the callbacks AddStagePresenter makes on the add-stage screen on top of those in BaseView.
 * Each callback receives data taken from a reply whose return code is "0000".
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

import java.util.List;

public interface AddStageView extends BaseView {
    void onVerificationCode(VerificationCodeBean verificationCodeBean);

    void onLockFileGenerated(String content);

    /**
     * isAuth receives the raw isauth value from the factory reply.
     */
    void showFactories(List<OldRentFactoryBean.ContentBean> factories, int isAuth);

    void onAddStageSuccess(String message);
}
