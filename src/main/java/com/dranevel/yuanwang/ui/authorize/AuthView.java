/*
 * Screen calls the authorize presenter makes: an error message, login success, and the help list.
 */
package com.dranevel.yuanwang.ui.authorize;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PDSLoginHelpBean;

public interface AuthView extends BaseView {

    void showError(String e);

    void showAuthSuccess();

    void showPdsHelp(PDSLoginHelpBean body);
}
