/*
 * View contract for the tab host screen; it adds nothing to the base view.
 */
package com.dranevel.yuanwang.ui.login_register;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface LoginRegisterView extends BaseView {

}
