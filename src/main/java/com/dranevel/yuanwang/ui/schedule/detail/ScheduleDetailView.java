/*
 * Screen callbacks driven by ScheduleDetailPresenter: show loaded content, confirm a save, report
 * a conflict message.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;

public interface ScheduleDetailView extends BaseView {

    void showDetail(ScheduleDetailBean.ContentBean contentBean);

    void onSaveSuccess();

    void showConflict(String returnInfo);
}
