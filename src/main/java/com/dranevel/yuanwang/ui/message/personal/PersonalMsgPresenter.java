/*
 * Sends the personal message list and delete requests and turns each response into one call on the
 * view. For both requests a return number of "0000" passes the result on, "9997" calls
 * onTokenExpired, and any other number shows the server's return info. A transport failure shows
 * the failure message through showInfo.
 */
package com.dranevel.yuanwang.ui.message.personal;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.PersonalMsgBean;

/**
 * 个人消息 Presenter
 */
public class PersonalMsgPresenter extends BasePresenter<PersonalMsgView> {

    public PersonalMsgPresenter(PersonalMsgView view) {
        super(view);
    }

    /**
     * 消息列表
     *
     * @param pageSize number
     * @param pageNo   page
     */
    public void loadMessages(String userToken, Integer pageSize, Integer pageNo) {
        // This observer is built with the view alone, while the delete observer also passes true.
        subscribe(apiService.getPersonalMsgList(userToken, pageSize, pageNo), new MvpObserver<PersonalMsgBean>(view) {
            @Override
            public void onSuccess(PersonalMsgBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    // getContent may be null; showMessages replaces a null with an empty list.
                    PersonalMsgPresenter.this.view.showMessages(data.getContent());
                } else if ("9997".equals(data.getReturnNo())) {
                    PersonalMsgPresenter.this.view.onTokenExpired();
                } else {
                    PersonalMsgPresenter.this.view.showReturnInfo(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                PersonalMsgPresenter.this.view.showInfo(msg);
            }
        });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String userToken, String id) {
        // The delete is sent with category "3"; the system presenter sends "1" to the same
        // endpoint.
        subscribe(apiService.deleteMsg(userToken, "3", id), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    // The view is given no id; the fragment removes the row it recorded when
                    // delete was tapped.
                    PersonalMsgPresenter.this.view.onDeleteSucceeded();
                } else if ("9997".equals(data.getReturnNo())) {
                    PersonalMsgPresenter.this.view.onTokenExpired();
                } else {
                    PersonalMsgPresenter.this.view.showReturnInfo(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                PersonalMsgPresenter.this.view.showInfo(msg);
            }
        });
    }
}
