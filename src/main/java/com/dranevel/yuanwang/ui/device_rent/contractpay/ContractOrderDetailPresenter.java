/*
 * Sends the detail request and the payment request for one contract order, and turns each response
 * into a call on the attached view. Both methods pass the same user, order and contract
 * identifiers; payRent adds a fixed "1" as the fourth argument.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.ContractOrderDetailBean;
import com.dranevel.yuanwang.bean.RentPayBean;

public class ContractOrderDetailPresenter extends BasePresenter<ContractOrderDetailView> {
    public ContractOrderDetailPresenter(ContractOrderDetailView iBaseView) {
        super(iBaseView);
    }

    public void loadOrderDetail(String userId, String orderId, String contractNumber) {
        subscribe(apiService.getContractOrderDetail(userId, orderId, contractNumber), new MvpObserver<ContractOrderDetailBean>(view,true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(ContractOrderDetailBean bean) {
                // Only returnNo "0000" reaches the view's success callback; "9997" calls
                // showLoading, and any other code shows returnInfo through showError. Comparing
                // from the literal side means a null returnNo falls to showError instead of
                // throwing. Transport failures go to onFailure and appear as a toast via showInfo.
                if("0000".equals(bean.getReturnNo())){
                    view.showOrderDetail(bean.getContent());
                }else if("9997".equals(bean.getReturnNo())){
                    view.showLoading();
                }else{
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

    public void payRent(String userId, String orderId, String contractNumber) {
        subscribe(apiService.payContractOrder(userId, orderId, contractNumber, "1"), new MvpObserver<RentPayBean>(view,true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(RentPayBean bean) {
                if("0000".equals(bean.getReturnNo())){
                    view.showPayResult(bean.getContent());
                }else if("9997".equals(bean.getReturnNo())){
                    view.showLoading();
                }else{
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
