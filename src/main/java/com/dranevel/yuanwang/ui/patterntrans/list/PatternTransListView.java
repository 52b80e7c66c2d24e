/*
 * The view contract adds showList to BaseView, and the activity treats a null list as empty.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PatternTransListBean;

import java.util.List;

public interface PatternTransListView extends BaseView {
    void showList(List<PatternTransListBean.ContentBean> contentBeanList);
}
