/*
 * View contract for the rental-order list: on top of BaseView, it receives a page of orders
 * together with a contact message.
 */
package com.dranevel.yuanwang.ui.device_rent.order;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentOrderListBean;

import java.util.List;

public interface RentOrderView extends BaseView {
    void showRentOrders(List<RentOrderListBean.ContentBean> rentOrders,String contactMsg);
}
