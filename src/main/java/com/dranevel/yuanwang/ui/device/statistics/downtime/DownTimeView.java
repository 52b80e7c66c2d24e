/*
 * View contract through which downtime statistics are handed to the screen for display.
 */
package com.dranevel.yuanwang.ui.device.statistics.downtime;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DownTimeBean;

public interface DownTimeView extends BaseView {
    void showDownTimeData(DownTimeBean bean);
}
