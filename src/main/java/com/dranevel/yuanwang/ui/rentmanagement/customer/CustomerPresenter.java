/*
 * Loads the customer list with the session token and routes the reply to CustomerView. Return code
 * "0000" passes the content to showCustomers, "9997" calls showLoading, and any other code shows
 * the reply's returnInfo as an error. A failed request also goes to showError, with the observer's
 * message.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentCustomerBean;

/**
 * @Description : 客户管理-Presenter
 */
public class CustomerPresenter extends BasePresenter<CustomerView> {

    public CustomerPresenter(CustomerView view) {
        super(view);
    }

    public void loadCustomers(String token) {

        subscribe(apiService.getRentCustomers(token),
                new MvpObserver<RentCustomerBean>(view, true) {
                    @Override
                    public void onSuccess(RentCustomerBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            view.showCustomers(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(bean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
