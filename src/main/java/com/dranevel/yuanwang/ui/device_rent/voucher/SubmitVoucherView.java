/*
 * Callbacks SubmitVoucherPresenter uses to deliver bank-list and submit results to the screen.
 */
package com.dranevel.yuanwang.ui.device_rent.voucher;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BankBean;

public interface SubmitVoucherView extends BaseView {
    void onBankListLoaded(BankBean bankBean);
    void onSubmitSuccess();
    void onSubmitFailed(String msg);
}
