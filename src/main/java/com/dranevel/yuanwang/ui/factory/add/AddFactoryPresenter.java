/*
 * Sends the add-factory request through apiService and routes the result to the view by its return
 * code. A failure message goes to showInfo. Code "0000" passes the response content to
 * onAddSuccess, "9997" calls showLoading, and any other code shows returnInfo through showError.
 */
package com.dranevel.yuanwang.ui.factory.add;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

public class AddFactoryPresenter extends BasePresenter<AddFactoryView> {

    public AddFactoryPresenter(AddFactoryView view) {
        super(view);
    }

    public void addFactory(String deviceId,String companyHashCode,String factoryName,String contactName,String contactTel,
                           String factoryType,String companyArea,String address){
        // The third request argument is always passed as null.
        subscribe(apiService.addFactory(deviceId, companyHashCode, null, factoryName, contactName, contactTel, factoryType, companyArea, address), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String response) {
                view.showInfo(response);
            }

            @Override
            public void onSuccess(BaseBean success) {
                // Calling equals on the literal means a null return code falls through to
                // showError instead of throwing.
                if ("0000".equals(success.getReturnNo())) {
                    AddFactoryPresenter.this.view.onAddSuccess(success.getContent());
                }else if("9997".equals(success.getReturnNo())){
                    view.showLoading();
                }else {
                    view.showError(success.getReturnInfo());
                }

            }
        });
    }
}
