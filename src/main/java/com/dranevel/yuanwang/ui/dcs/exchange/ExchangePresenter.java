/*
 * Sends the swap screen's three network requests through apiService and subscribe(), and maps each
 * reply to a view callback. Every request uses an MvpObserver built with the view and true, and
 * onFailure passes its message to showInfo. A successful reply is routed by its return code:
 * "0000" hands the content to the matching view method, "9997" calls showLoading, and any other
 * code shows the server's returnInfo through showError.
 */
package com.dranevel.yuanwang.ui.dcs.exchange;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.ExchangeBean;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;

/**
 * desc：板卡对调表现层
 */
public class ExchangePresenter extends BasePresenter<ExchangeView> {

    public ExchangePresenter(ExchangeView view) {
        super(view);
    }

    /**
     * 获取对调板卡列表
     */
    public void loadExchangeList(String token, String partNumber) {
        // On "0000" the list goes to showPartList; the activity then rebuilds its radio buttons
        // from it.
        subscribe(apiService.getExchangeList(token, partNumber), new MvpObserver<ExchangeBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }

            @Override
            public void onSuccess(ExchangeBean bean) {
                // The constant is placed first so a null return code falls through to showError
                // instead of throwing.
                if ("0000".equals(bean.getReturnNo())) {
                    ExchangePresenter.this.view.showPartList(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

    /**
     * 根据编号获取板卡详情
     *
     * @param partNumber 板卡编号
     */
    public void loadPartDetail(String token, String partNumber) {
        // Called after a scan; on "0000" the content goes to onPartLoaded, which adds the part to
        // the top of the list.
        subscribe(apiService.getPartDetail(token, partNumber), new MvpObserver<PartDetailBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }

            @Override
            public void onSuccess(PartDetailBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    ExchangePresenter.this.view.onPartLoaded(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

    /**
     * 提交板卡对调
     *
     * @param token        user
     * @param partNumberA  a板号
     * @param partNumberB  b板号
     */
    public void submitExchange(String token, String partNumberA, String partNumberB,Integer exchangeType) {
        // exchangeType is forwarded as given: 1 for a head-box swap, any other value for a board
        // swap, as chosen by the activity.
        subscribe(apiService.submitExchange(token, partNumberA, partNumberB,exchangeType), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // The server's returnInfo is passed on, though the activity shows its own
                    // fixed text.
                    ExchangePresenter.this.view.onExchangeSuccess(bean.getReturnInfo());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
