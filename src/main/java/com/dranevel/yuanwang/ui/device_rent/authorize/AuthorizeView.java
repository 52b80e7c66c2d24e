/*
 * Declares the success and error callbacks AuthorizePresenter uses to update the authorization
 * screen.
 */
package com.dranevel.yuanwang.ui.device_rent.authorize;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface AuthorizeView extends BaseView {
    void showAuthorizeSuccess(String message);

    void showError(String errMsg);
}
