/*
 * Contract the order-detail presenter uses to hand a loaded order's content to its screen.
 */
package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;

public interface OrderDetailView extends BaseView {
    void showOrderContent(RentOrderDetailBean.ContentBean contentBean);

}
