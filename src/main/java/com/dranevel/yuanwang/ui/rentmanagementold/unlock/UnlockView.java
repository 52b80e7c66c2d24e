/*
 * Callbacks the unlock presenter uses for results. Loading, error and info display come from
 * BaseView, while a failed upload has its own showBindFailure.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.unlock;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.oldrent.DecodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;

import java.util.List;

public interface UnlockView extends BaseView {
    void showBindResult(String message);

    void showBindFailure(String message);

    void showDecodedPwd(DecodeBean.ContentBean pwd);

    void showUnlockFile(String pwdFile);

    void showFactories(List<OldRentFactoryBean.ContentBean> content,int isAuth);
}
