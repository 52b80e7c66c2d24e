/*
 * Callback contract that lets the presenter hand a successful conversion result back to the
 * screen.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;

public interface PatternTransView extends BaseView {
    void onTransSuccess(BaseBean bean);
}
