/*
 * Adds to the base view contract the callback through which the presenter delivers the loaded
 * detail content.
 */
package com.dranevel.yuanwang.ui.patterntrans.detail;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PatternTransDetailBean;

public interface PatternTransDetailView extends BaseView {
    void showContent(PatternTransDetailBean.ContentBean content);
}
