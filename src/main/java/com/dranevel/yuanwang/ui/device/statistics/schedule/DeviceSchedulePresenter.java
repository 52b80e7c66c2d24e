/*
 * Fetches schedule statistics and passes the reply to the schedule activity by its return code.
 */
package com.dranevel.yuanwang.ui.device.statistics.schedule;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.SchStatisticsBean;

public class DeviceSchedulePresenter extends BasePresenter<DeviceScheduleActivity> {

    public DeviceSchedulePresenter(DeviceScheduleActivity view) {
        super(view);
    }

    /** type "today", "tenDays" or "define" (then startDate and endDate, yyyy-MM-dd, are used). */
    public void loadStatistics(String token, String devIds, String type, String startDate, String endDate) {
        // Arguments go out unchanged; for today and tenDays the activity still sends whatever
        // dates it has stored.
        subscribe(apiService.getScheduleOutputList(token, devIds, type, startDate, endDate),
                new MvpObserver<SchStatisticsBean>(view, true) {
                    @Override
                    public void onSuccess(SchStatisticsBean result) {
                        if ("0000".equals(result.getReturnNo())) {
                            // showStatistics reads the content without a null check, so a "0000"
                            // reply has to carry content.
                            DeviceSchedulePresenter.this.view.showStatistics(result.getContent());
                        } else if ("9997".equals(result.getReturnNo())) {
                            DeviceSchedulePresenter.this.view.showLoading();
                        } else {
                            // Unlike the output presenter, both error codes and request failures
                            // go to showError rather than showInfo.
                            DeviceSchedulePresenter.this.view.showError(result.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        DeviceSchedulePresenter.this.view.showError(msg);
                    }
                });
    }
}
