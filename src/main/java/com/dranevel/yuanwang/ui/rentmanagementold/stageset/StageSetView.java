/*
 * Callbacks the stage-setting presenter uses to deliver successful results. The loading, error and
 * info display it also calls comes from BaseView.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.stageset;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

import java.util.List;

public interface StageSetView extends BaseView {
    void showVerificationCode(VerificationCodeBean verificationCodeBean);
    void showUnlockFile(String unlockPwd);
    /**
     * isAuth is the response's isauth value, passed unchanged alongside the list.
     */
    void showFactories(List<OldRentFactoryBean.ContentBean> content,int isAuth);
    void showSubmitResult(String message);
}
