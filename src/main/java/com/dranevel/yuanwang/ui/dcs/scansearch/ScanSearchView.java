/*
 * Contract the presenter uses to hand a successful part query result to the screen.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.CodeBean;

public interface ScanSearchView extends BaseView {
    void showPartDetail(CodeBean codeBean);
}
