/*
 * View contract that adds delivery of one loaded page of review records to BaseView.
 */
package com.dranevel.yuanwang.ui.device_rent.examine;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ExamineBean;

import java.util.List;

public interface ExamineView extends BaseView {
    void showExamineList(List<ExamineBean.ContentBean> result);
}
