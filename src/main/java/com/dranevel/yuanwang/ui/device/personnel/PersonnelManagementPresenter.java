/*
 * Requests the personnel list and sends personnel operations through apiService, passing each
 * outcome to the PersonnelManagementView. Both methods work the same way: subscribe runs the
 * request with an MvpObserver, transport failures go to showInfo, and a response is handled
 * according to its returnNo. The callbacks reach the view through the inherited view field that
 * the constructor's argument is passed to.
 */
package com.dranevel.yuanwang.ui.device.personnel;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PersonnelManagementBean;

public class PersonnelManagementPresenter extends BasePresenter<PersonnelManagementView> {
    public PersonnelManagementPresenter(PersonnelManagementView view1) {
        super(view1);
    }

    /**
     * Result codes: "0000" calls onOperateSuccess, "9997" calls showLoading, and any other code shows
     * the server's returnInfo. Transport failures show errorMsg.
     */
    public void updatePersonnel(String iCustId, String iOperationId, String step) {
      // iCustId, iOperationId and step are passed to personnelOperate unchanged. This observer is
      // built from view alone, while loadPersonnel's observer also gets true.
      subscribe(apiService.personnelOperate(iCustId, iOperationId, step), new MvpObserver<BaseBean>(view) {
        @Override
        public void onFailure(String errorMsg) {
          // The outer class name is needed to reach the presenter's view field from inside the
          // anonymous observer.
          PersonnelManagementPresenter.this.view.showInfo(errorMsg);
        }

        @Override
        public void onSuccess(BaseBean data) {
          if ("0000".equals(data.getReturnNo())) {
            PersonnelManagementPresenter.this.view.onOperateSuccess();
          } else if ("9997".equals(data.getReturnNo())) {
            PersonnelManagementPresenter.this.view.showLoading();
          } else {
            PersonnelManagementPresenter.this.view.showError(data.getReturnInfo());
          }
        }
      });
    }

    /**
     * cpage and prepage are passed through unchanged for paging. Only "0000" delivers the content
     * list to showPersonnel; "9997" and other codes are handled the same way as in updatePersonnel.
     */
    public void loadPersonnel(String iCustMobile, String step, Integer cpage, Integer prepage) {
        // cpage and prepage are Integers, so null values are passed to personnelList as they are.
        subscribe(apiService.personnelList(iCustMobile, step, cpage, prepage), new MvpObserver<PersonnelManagementBean>(view, true) {
            @Override
            public void onFailure(String errorMsg) {
              PersonnelManagementPresenter.this.view.showInfo(errorMsg);
            }

            @Override
            public void onSuccess(PersonnelManagementBean data) {
                if ("0000".equals(data.getReturnNo())) {
                  // The content list is handed over without a check, so a null list reaches
                  // showPersonnel as null.
                  PersonnelManagementPresenter.this.view.showPersonnel(data.getContent());
                } else if ("9997".equals(data.getReturnNo())) {
                  PersonnelManagementPresenter.this.view.showLoading();
                } else {
                  PersonnelManagementPresenter.this.view.showError(data.getReturnInfo());
                }
            }
        });
    }
}
