/*
 * Declares the callbacks AccountPresenter uses to hand account content and payment info to a
 * screen, on top of BaseView.
 */
package com.dranevel.yuanwang.ui.device_rent.account;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PayInfoBean;
import com.dranevel.yuanwang.bean.RentAccountBean;

public interface AccountView extends BaseView {
    void showAccountContent(RentAccountBean.ContentBean content);

    void showPayInfo(PayInfoBean bean);
}
