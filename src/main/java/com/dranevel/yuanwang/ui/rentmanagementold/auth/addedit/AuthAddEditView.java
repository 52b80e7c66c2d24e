/*
 * Adds to BaseView the one callback made when a member add or edit returns "0000".
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface AuthAddEditView extends BaseView {
    void onAddMemberSuccess(String content);
}
