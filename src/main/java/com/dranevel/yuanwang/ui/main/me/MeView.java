/*
 * Screen contract receiving user-center content from MePresenter, beyond BaseView's info, loading
 * and error calls.
 */
package com.dranevel.yuanwang.ui.main.me;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.UserCenterDataBean;

public interface MeView extends BaseView {
    void showUserCenterContent(UserCenterDataBean.ContentBean contentBean);
}
