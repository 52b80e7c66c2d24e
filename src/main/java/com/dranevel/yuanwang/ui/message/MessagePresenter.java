/*
 * Fetches unread message counts for the token and hands them to MessageActivity.showTips.
 */
package com.dranevel.yuanwang.ui.message;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.MsgNumBean;

/**
 * Unread counts for the message centre's tab dots.
 */
public class MessagePresenter extends BasePresenter<MessageActivity> {

    public MessagePresenter(MessageActivity view) {
        super(view);
    }

    public void loadTips(String token) {
        subscribe(apiService.getMsgNum(token), new MvpObserver<MsgNumBean>(view) {
            @Override
            public void onSuccess(MsgNumBean bean) {
                // Only return code "0000" updates the dots. Other codes and request failures are
                // ignored, so the tabs keep whatever marks they already had.
                if ("0000".equals(bean.getReturnNo())) {
                    MessagePresenter.this.view.showTips(bean.getContent());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
