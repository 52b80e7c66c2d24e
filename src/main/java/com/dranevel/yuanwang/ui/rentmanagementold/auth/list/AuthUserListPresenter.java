/*
 * Requests the member list and member deletions through apiService and routes each response by its
 * returnNo. "0000" passes the content to the view, "9997" calls showLoading, and any other code
 * shows returnInfo through showError. A failed load reaches the view through showInfo. After a
 * delete succeeds, the view refreshes by calling loadUserList again.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;

public class AuthUserListPresenter extends BasePresenter<AuthUserListView> {
    public AuthUserListPresenter(AuthUserListView view) {
        super(view);
    }

    public void loadUserList(String companyId) {
        subscribe(apiService.getAuthUserList(companyId),
                new MvpObserver<AuthUserListBean>(view, true) {
                    @Override
                    public void onSuccess(AuthUserListBean o) {
                        // returnNo is compared with the literal first, so a null code falls
                        // through to showError instead of throwing.
                        String returnNo = o.getReturnNo();
                        if ("0000".equals(returnNo)) {
                            // The content may hold a null cmplist; showUserList in the activity
                            // replaces that with an empty list.
                            view.showUserList(o.getContent());
                        } else if ("9997".equals(returnNo)) {
                            view.showLoading();
                        } else {
                            view.showError(o.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        // In AuthUserListActivity this shows up as a short toast.
                        view.showInfo(info);
                    }
                });
    }

    /**
     * custMobile identifies the member to remove, and rentcode identifies that member's company.
     */
    public void deleteUser(String companyId, String custMobile, String rentcode) {
        subscribe(apiService.deleteAuthUser(companyId, custMobile, rentcode),
                new MvpObserver<BaseBean>(view, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        String returnNo = baseBean.getReturnNo();
                        if ("0000".equals(returnNo)) {
                            // The content string is passed on, but the activity only shows a toast
                            // and reloads.
                            view.onDeleteSuccess(baseBean.getContent());
                        } else if ("9997".equals(returnNo)) {
                            view.showLoading();
                        } else {
                            view.showError(baseBean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String info) {

                    }
                });
    }

}
