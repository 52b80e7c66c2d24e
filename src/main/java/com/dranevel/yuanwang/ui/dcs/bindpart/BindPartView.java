/*
 * Screen callbacks for a success dialog and for tips text.
 */
package com.dranevel.yuanwang.ui.dcs.bindpart;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface BindPartView extends BaseView {

    void showSuccessDialog(String info);

    void showTips(String tipMsg);
}
