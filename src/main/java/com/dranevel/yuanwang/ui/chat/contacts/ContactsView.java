/*
 * Callbacks the presenter uses to deliver either the contact list or an error code with its
 * message.
 */
package com.dranevel.yuanwang.ui.chat.contacts;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MemberBean;

import java.util.List;

public interface ContactsView extends BaseView {
    void showLoadError(String code, String info);

    void showContacts(List<MemberBean.ContentBean> contacts);
}
