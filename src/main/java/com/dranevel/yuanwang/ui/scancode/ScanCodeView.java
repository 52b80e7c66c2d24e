/*
 * Callbacks ScanCodePresenter uses to drive ScanCodeActivity: the open methods launch the next
 * screen and finish, resumeScan restarts decoding after a delay, and the error methods either
 * resume scanning or end it.
 */
package com.dranevel.yuanwang.ui.scancode;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ScanRentCodeBean;
import com.dranevel.yuanwang.bean.ScanServerCodeBean;

public interface ScanCodeView extends BaseView {
    void openFactoryManager(ScanServerCodeBean.ManageBean manageBean, int requestCode);

    void openFactoryBinding(ScanServerCodeBean.BindBean bindBean, int requestCode);

    void resumeScan();

    void openRentOrderDetail(ScanRentCodeBean.ContentBean contentBean);

    void openAuthorize(String qrcode, String type);

    void startErrorPage(String code, String returnInfo);

    void showRentError(String info);

    void showMessageAndFinish(String code);
}
