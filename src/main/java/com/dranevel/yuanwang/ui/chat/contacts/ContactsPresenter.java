/*
 * Loads the member list for a user id through apiService and passes the result to ContactsView
 * according to the return code.
 */
package com.dranevel.yuanwang.ui.chat.contacts;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.MemberBean;

public class ContactsPresenter extends BasePresenter<ContactsView> {

    public ContactsPresenter(ContactsView view) {
        super(view);
    }

    public void loadContacts(String userId) {
        subscribe(apiService.getMemberList(userId),
            new MvpObserver<MemberBean>(view) {
                @Override
                public void onFailure(String info) {
                    view.showInfo(info);
                }

                @Override
                public void onSuccess(MemberBean bean) {
                    // A response with "0000" delivers its content, "9997" calls showLoading, and
                    // any other code goes to showLoadError with its code and message; a failure of
                    // the request goes to showInfo instead.
                    if ("0000".equals(bean.getReturnNo())) {
                        ContactsPresenter.this.view.showContacts(bean.getContent());
                    } else if ("9997".equals(bean.getReturnNo())) {
                        view.showLoading();
                    } else {
                        ContactsPresenter.this.view.showLoadError(bean.getReturnNo(), bean.getReturnInfo());
                    }
                }
            });
    }
}
