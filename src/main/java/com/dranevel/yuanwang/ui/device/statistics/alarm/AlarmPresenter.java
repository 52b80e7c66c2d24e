/*
 * Requests one page of alarms with the given filters and hands the reply to the AlarmView. What
 * the view receives depends on the reply's return code: the list, a loading state, or an error
 * message.
 */
package com.dranevel.yuanwang.ui.device.statistics.alarm;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.AlarmBean;

public class AlarmPresenter extends BasePresenter<AlarmView> {

    public AlarmPresenter(AlarmView view) {
        super(view);
    }

    public void loadAlarms(String deviceNo, String deviceName, String warnNo, String beginDate, String endDate, String keepTime, String accessToken,
                           String timeFlag, Integer page, Integer length) {
        // The arguments go to getAlarms in the same order they arrive. subscribe connects that
        // request to the observer below.
        subscribe(apiService.getAlarms(deviceNo, deviceName, warnNo, beginDate,
                endDate, keepTime, accessToken, timeFlag,
                page, length), new MvpObserver<AlarmBean>(view) {
            @Override
            public void onFailure(String errorMsg) {
                // A request that fails to complete reaches the view through showInfo, not
                // showError.
                AlarmPresenter.this.view.showInfo(errorMsg);
            }

            @Override
            public void onSuccess(AlarmBean result) {
                // "0000" delivers the whole bean to the list. "9997" only shows loading and passes
                // no data on. Any other code shows the server's returnInfo as an error.
                if ("0000".equals(result.getReturnNo())) {
                    AlarmPresenter.this.view.showAlarmList(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    AlarmPresenter.this.view.showLoading();
                } else {
                    AlarmPresenter.this.view.showError(result.getReturnInfo());
                }
            }
        });
    }
}
