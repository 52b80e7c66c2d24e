/*
 * Runs the voucher screen's two network calls, loading the receiving accounts and submitting a
 * transfer, and hands each outcome to the SubmitVoucherView.
 */
package com.dranevel.yuanwang.ui.device_rent.voucher;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BankBean;
import com.dranevel.yuanwang.bean.BaseBean;

public class SubmitVoucherPresenter extends BasePresenter<SubmitVoucherView> {
    public SubmitVoucherPresenter(SubmitVoucherView view) {
        super(view);
    }

    /**
     * A failure is shown through showInfo; on success the whole BankBean goes to onBankListLoaded.
     */
    public void getBankList(String token, String userId) {
        subscribe(apiService.getBankList(token, userId), new MvpObserver<BankBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                SubmitVoucherPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(BankBean data) {
                SubmitVoucherPresenter.this.view.onBankListLoaded(data);
            }
        });
    }

    /**
     * 提交转账申请
     */
    public void submitTransfer(String token, String userId, String amount, String payerName, String transferMethod, String remark) {
        subscribe(apiService.submitTransferVoucher(token, userId, amount, payerName, transferMethod, remark), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                SubmitVoucherPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                // A delivered response is not enough: returnNo '0000' means accepted, '9997' calls
                // showLoading on the view, and any other code passes returnInfo to onSubmitFailed.
                if ("0000".equals(data.getReturnNo())) {
                    SubmitVoucherPresenter.this.view.onSubmitSuccess();
                } else if ("9997".equals(data.getReturnNo())) {
                    SubmitVoucherPresenter.this.view.showLoading();
                } else {
                    SubmitVoucherPresenter.this.view.onSubmitFailed(data.getReturnInfo());
                }
            }
        });
    }
}
