/*
 * Callbacks filled by the chat presenter: a send verdict with its message, and a company record
 * that may be null.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.UserFactoryInfoBean;

public interface ChatView extends BaseView {
    void onSendResult(boolean code, String msg);

    void showFactoryInfo(UserFactoryInfoBean.ContentBean contentBean);
}
