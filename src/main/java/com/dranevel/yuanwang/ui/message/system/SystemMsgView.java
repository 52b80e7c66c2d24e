/*
 * Callbacks that the system message presenter uses to report list pages, delete success, token
 * expiry and server return info. Failures arrive through showInfo from BaseView.
 */
package com.dranevel.yuanwang.ui.message.system;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.SystemMsgBean;

import java.util.List;

/**
 * 消息列表View
 */
public interface SystemMsgView extends BaseView {
    void onDeleteSucceeded();

    void showMessages(List<SystemMsgBean.ContentBean> content);

    void onTokenExpired();

    void showReturnInfo(String info);
}
