/*
 * Callback through which CustomerPresenter delivers the fetched customers. Loading and error calls
 * come from BaseView.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentCustomerBean;

import java.util.List;

/**
 * @Description : 客户管理-View层接口
 */
public interface CustomerView extends BaseView {

    void showCustomers(List<RentCustomerBean.Content> customers);
}
