/*
 * Contract the presenter uses to hand a fetched page of log entries to the screen.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.oldrent.OperateLogBean;

import java.util.List;

public interface OperateLogView extends BaseView {
    void showLogs(List<OperateLogBean.ContentBean> logs);
}
