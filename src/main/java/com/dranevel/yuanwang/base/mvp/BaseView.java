/*
 * Screen callbacks for errors, info text, loading indicators, dialogs and a GeneralBean center
 * tip; MvpObserver drives the loading, error and tip ones.
 */
package com.dranevel.yuanwang.base.mvp;

import com.dranevel.yuanwang.bean.GeneralBean;

public interface BaseView {

    void showErrorResult(ApiResult errorResult);

    void showError(String error);

    void showInfo(String info);

    void showLoading();

    void hideLoading();

    void showCenterTip(GeneralBean.CenterTipBean tipInfo);

    void showMessageDialog(String message);

    void showLoadingDialog();

}
