/*
 * Callbacks that the personal message presenter uses to report list pages, delete success, token
 * expiry and server return info. Failures arrive through showInfo, which comes from BaseView.
 */
package com.dranevel.yuanwang.ui.message.personal;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PersonalMsgBean;

import java.util.List;

/**
 * 消息列表View
 */
public interface PersonalMsgView extends BaseView {
    void onDeleteSucceeded();

    void showMessages(List<PersonalMsgBean.ContentBean> content);

    void onTokenExpired();

    void showReturnInfo(String info);
}
