/*
 * Requests rental contracts and customer choices from apiService and routes each reply to the
 * ContractView. Each request goes to subscribe with an MvpObserver whose onSuccess checks the
 * reply's return code, and "0000" passes the content to the view. For contracts, "9997" calls
 * showLoading, and any other code or a failed request shows an error. For customer choices, every
 * other outcome is ignored.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentContractBean;
import com.dranevel.yuanwang.bean.RentCustomerDialogBean;

/**
 * @Description : 合同管理-Presenter
 */
public class ContractPresenter extends BasePresenter<ContractView> {

    public ContractPresenter(ContractView view) {
        super(view);
    }

    /**
     * All six arguments go unchanged, in this order, to getRentContracts. Nothing is checked or
     * defaulted here, so null values reach the request as they are.
     */
    public void loadContracts(final String token, final String userId, final Integer htStatus, final String key, Integer pageNum, Integer pageSize) {

        subscribe(apiService.getRentContracts(token, userId, htStatus, key, pageNum, pageSize),
                new MvpObserver<RentContractBean>(view, true) {
                    @Override
                    public void onSuccess(RentContractBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            view.showContracts(bean.getContent());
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

    /**
     * Only a "0000" reply reaches the view. Other codes and failures produce no callback at all.
     */
    public void loadCustomerOptions(String token) {

        subscribe(apiService.getRentCustomerDialog(token),
                new MvpObserver<RentCustomerDialogBean>(view) {
                    @Override
                    public void onSuccess(RentCustomerDialogBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            view.showCustomerOptions(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
