/*
 * Declares the single callback through which AccountDetailPresenter hands a page of bill entries
 * to the screen.
 */
package com.dranevel.yuanwang.ui.device_rent.accountdetail;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentAccountDetailBean;

import java.util.List;

public interface AccountDetailView extends BaseView {
    void showAccountDetails(List<RentAccountDetailBean.ContentBean> details);
}
