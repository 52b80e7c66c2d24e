/*
 * Presenter for the chat screen. It runs two server calls through subscribe and reports each
 * outcome to the ChatView, folding network failures into the same callbacks as refusals.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.UserFactoryInfoBean;

public class ChatPresenter extends BasePresenter<ChatView> {

    public ChatPresenter(ChatView view) {
        super(view);
    }

    /** Asks the server whether the message may go out; "0000" lets the view send it. */
    public void requestSend(String token, String custId, String targetCustId) {
        subscribe(apiService.sendCustMsg(token, custId, targetCustId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean bean) {
                // The flag is true only for "0000". The server's return info is passed either way,
                // so the view can show why a send was refused.
                ChatPresenter.this.view.onSendResult("0000".equals(bean.getReturnNo()), bean.getReturnInfo());
            }

            @Override
            public void onFailure(String msg) {
                ChatPresenter.this.view.onSendResult(false, msg);
            }
        });
    }

    public void loadTargetInfo(String token, String targetId, String sek) {
        subscribe(apiService.getCustCompanyData(token, targetId, sek), new MvpObserver<UserFactoryInfoBean>(view) {
            @Override
            public void onSuccess(UserFactoryInfoBean bean) {
                // Any code other than "0000", like a failure, yields null, so the view must handle
                // a null company record.
                ChatPresenter.this.view.showFactoryInfo("0000".equals(bean.getReturnNo()) ? bean.getContent() : null);
            }

            @Override
            public void onFailure(String msg) {
                ChatPresenter.this.view.showFactoryInfo(null);
            }
        });
    }
}
