/*
 * Adds to BaseView the one callback through which PayResultPresenter delivers a loaded result's
 * content.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentPaySuccBean;

public interface PayResultView extends BaseView {
    void showPayResult(RentPaySuccBean.ContentBean  bean);
}
