/*
 * Declares the one result callback the output presenter needs beyond the base view's calls.
 */
package com.dranevel.yuanwang.ui.device.statistics.output;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.OutputBean;

/**
 * The output screen's contract: it gets the content of a "0000" result.
 */
public interface OutputView extends BaseView {
    void showContent(OutputBean.ContentBean data);
}
