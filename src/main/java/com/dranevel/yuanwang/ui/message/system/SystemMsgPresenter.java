/*
 * Sends the system message list and delete requests and turns each response into one call on the
 * view. For both requests a return number of "0000" passes the result on, "9997" calls
 * onTokenExpired, and any other number shows the server's return info. A transport failure shows
 * the failure message through showInfo.
 */
package com.dranevel.yuanwang.ui.message.system;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.SystemMsgBean;

/**
 * 系统消息 Presenter
 */
public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {

    public SystemMsgPresenter(SystemMsgView view) {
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
        subscribe(apiService.getSystemMsgList(userToken, pageSize, pageNo), new MvpObserver<SystemMsgBean>(view) {
            @Override
            public void onSuccess(SystemMsgBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    // getContent may be null; showMessages replaces a null with an empty list.
                    SystemMsgPresenter.this.view.showMessages(data.getContent());
                } else if ("9997".equals(data.getReturnNo())) {
                    SystemMsgPresenter.this.view.onTokenExpired();
                } else {
                    SystemMsgPresenter.this.view.showReturnInfo(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                SystemMsgPresenter.this.view.showInfo(msg);
            }
        });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String userToken, String id) {
        // The delete is sent with category "1"; the personal presenter sends "3" to the same
        // endpoint.
        subscribe(apiService.deleteMsg(userToken, "1", id), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    // The view is given no id; the fragment removes the row it recorded when
                    // delete was tapped.
                    SystemMsgPresenter.this.view.onDeleteSucceeded();
                } else if ("9997".equals(data.getReturnNo())) {
                    SystemMsgPresenter.this.view.onTokenExpired();
                } else {
                    SystemMsgPresenter.this.view.showReturnInfo(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                SystemMsgPresenter.this.view.showInfo(msg);
            }
        });
    }
}
