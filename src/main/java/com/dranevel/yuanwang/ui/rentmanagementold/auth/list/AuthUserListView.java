/*
 * Callbacks the presenter uses on the screen: one with a loaded company list, one after a delete
 * succeeds.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;

public interface AuthUserListView extends BaseView {

    void showUserList(AuthUserListBean.ContentBean contentBean);

    void onDeleteSuccess(String s);
}
