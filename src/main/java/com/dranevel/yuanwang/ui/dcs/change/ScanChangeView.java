/*
 * Callbacks the presenter uses to show a loaded part and report a successful change.
 */
package com.dranevel.yuanwang.ui.dcs.change;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;

public interface ScanChangeView extends BaseView{
    void showPartDetail(PartDetailBean.Content detailBean);
    void onChangeSuccess();
}
