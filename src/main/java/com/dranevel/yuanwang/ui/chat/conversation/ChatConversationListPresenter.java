/*
 * Fetches the member list through subscribe and hands the outcome to the conversation ChatView.
 */
package com.dranevel.yuanwang.ui.chat.conversation;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.MemberBean;

public class ChatConversationListPresenter extends BasePresenter<ChatView> {

    public ChatConversationListPresenter(ChatView view) {
        super(view);
    }

    /** The members one may chat with; any code but "0000" and "9997" means none. */
    public void loadMembers(String token) {
        subscribe(apiService.getMemberList(token), new MvpObserver<MemberBean>(view) {
            @Override
            public void onSuccess(MemberBean bean) {
                // "9997" only shows the loading state and never calls onMembersLoaded, so the view
                // keeps whatever list it had.
                if ("9997".equals(bean.getReturnNo())) {
                    ChatConversationListPresenter.this.view.showLoading();
                } else {
                    ChatConversationListPresenter.this.view.onMembersLoaded("0000".equals(bean.getReturnNo()) ? bean.getContent() : null);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request shows the message and never calls onMembersLoaded.
                ChatConversationListPresenter.this.view.showInfo(msg);
            }
        });
    }
}
