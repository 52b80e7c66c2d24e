/*
 * Contract the schedule list presenter calls to display a successfully loaded list.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ScheduleListBean;

public interface ScheduleListView extends BaseView {

    void showScheduleList(ScheduleListBean bean);
}
