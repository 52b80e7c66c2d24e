/*
 * View contract that adds one callback, which receives a successful alarm query result.
 */
package com.dranevel.yuanwang.ui.device.statistics.alarm;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.AlarmBean;

public interface AlarmView extends BaseView {
    void showAlarmList(AlarmBean bean);
}
