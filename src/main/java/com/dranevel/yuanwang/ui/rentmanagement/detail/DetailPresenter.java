/*
 * Requests one contract's details from the API service and routes the reply to DetailView. A
 * transport failure and any unrecognised return code both end in showError. Return code "0000"
 * delivers the content to showContractDetail, and "9997" calls showLoading instead.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentContractDetailBean;

public class DetailPresenter extends BasePresenter<DetailView> {
    public DetailPresenter(DetailView view) {
        super(view);
    }

    public void loadContractDetail(String token, String htNumber, String userId) {
        subscribe(apiService.getRentContractDetail(token, htNumber, userId), new MvpObserver<RentContractDetailBean>(view) {
            @Override
            public void onFailure(String message) {
                DetailPresenter.this.view.showError(message);
            }

            @Override
            public void onSuccess(RentContractDetailBean data) {
                // Return codes are compared as strings, and a null returnNo falls through to the
                // error branch.
                if ("0000".equals(data.getReturnNo())) {
                    DetailPresenter.this.view.showContractDetail(data.getContent());
                } else if ("9997".equals(data.getReturnNo())) {
                    // This branch calls neither showContractDetail nor showError, the two calls
                    // through which DetailActivity ends its refresh state.
                    DetailPresenter.this.view.showLoading();
                } else {
                    DetailPresenter.this.view.showError(data.getReturnInfo());
                }
            }
        });
    }
}
