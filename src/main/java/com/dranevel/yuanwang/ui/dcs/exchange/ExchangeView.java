/*
 * Callbacks the presenter invokes after "0000" replies: the candidate list, a completed swap, and
 * a single part looked up after a scan.
 */
package com.dranevel.yuanwang.ui.dcs.exchange;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.ExchangeBean;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;

/**
 * desc：板卡对调视图
 */
public interface ExchangeView extends BaseView {

    void showPartList(ExchangeBean.ContentBean content);

    void onExchangeSuccess(String message);

    void onPartLoaded(PartDetailBean.Content content);
}
