/*
 * Sends the add-or-edit member request for the authorization screen and reports the result to
 * AuthAddEditView. A "0000" reply passes its content to onAddMemberSuccess and "9997" calls
 * showLoading. Any other code shows returnInfo as an error.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

public class AuthAddEditPresenter extends BasePresenter<AuthAddEditView> {
    public AuthAddEditPresenter(AuthAddEditView authAddEditView) {
        super(authAddEditView);
    }

    /**
     * Handles both adding and editing. The caller passes a null memberId to add a member and an
     * existing memberId to edit one.
     */
    public void addMember(String requestId, String custName, String custMobile, String rentCode, String memberId, String custType) {
        subscribe(apiService.addMember(requestId, custName, custMobile, rentCode, memberId, custType), new MvpObserver<BaseBean>(this.view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    AuthAddEditPresenter.this.view.onAddMemberSuccess(baseBean.getContent());
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    AuthAddEditPresenter.this.view.showLoading();
                } else {
                    AuthAddEditPresenter.this.view.showError(baseBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
