/*
 * Makes the two network calls for the edit screen, loading a factory record and saving changes,
 * and routes each reply to EditFactoryView. Both calls pass an MvpObserver built with the view and
 * true, then branch on the reply's return number.
 */
package com.dranevel.yuanwang.ui.factory.edit;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoBean;

public class EditFactoryPresenter extends BasePresenter<EditFactoryView> {
    public EditFactoryPresenter(EditFactoryView view) {
        super(view);
    }

    /**
     * The activity passes the user token as companyId.
     */
    public void loadFactoryInfo(String companyId,String companyCode) {
        subscribe(apiService.getFactoryInfo(companyId,companyCode), new MvpObserver<FactoryInfoBean>(view, true) {
            @Override
            public void onSuccess(FactoryInfoBean factoryInfoBean) {
                // Return number "0000" passes the content to showFactoryInfo, and "9997" calls
                // showLoading. Any other value shows getReturnInfo() through showError.
                if ("0000".equals(factoryInfoBean.getReturnNo())) {
                    EditFactoryPresenter.this.view.showFactoryInfo(factoryInfoBean.getContent());
                } else if ("9997".equals(factoryInfoBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(factoryInfoBean.getReturnInfo());
                }
            }

            // Failures reported to the observer reach onFailure, and the message is shown through
            // showInfo.
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }
        });
    }


    public void saveFactoryInfo(String companyId, String companyCode, String company_name, String company_type, String company_username, String company_phone, String company_city, String company_area) {
        // Sends the fixed action string "save" ahead of the form values. The reply is handled like
        // loadFactoryInfo, except that "0000" calls onSaveSuccess.
        subscribe(apiService.editFactory(companyId, "save", companyCode, company_name, company_type, company_username, company_phone, company_city, company_area), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    EditFactoryPresenter.this.view.onSaveSuccess(baseBean);
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(baseBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }
        });
    }
}
