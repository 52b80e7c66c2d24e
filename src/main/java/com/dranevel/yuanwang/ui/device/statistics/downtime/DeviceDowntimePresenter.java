/*
 * Requests one page of downtime data through apiService.queryDownTime, passing the fragment's
 * range, timeline, sort and paging unchanged. Responses are routed back to the view, and a request
 * failure goes to showInfo with its message.
 */
package com.dranevel.yuanwang.ui.device.statistics.downtime;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.DownTimeBean;

public class DeviceDowntimePresenter extends BasePresenter<DownTimeView> {

    public DeviceDowntimePresenter(DownTimeView view) {
        super(view);
    }



    public void loadDownTime(String userId, String dev_ids,String timeType, String start,String end,String timeline,String sortField,String sortOrder,Integer pageNo,Integer pageSize) {
        subscribe(apiService.queryDownTime(userId,dev_ids,timeType, start, end,timeline,sortField,sortOrder,pageNo, pageSize), new
                MvpObserver<DownTimeBean>(view) {
                    @Override
                    public void onSuccess(DownTimeBean data) {
                        // Only return code "0000" delivers data. "9997" calls showLoading on the
                        // view, and any other code passes the returned info to showError.
                        if ("0000".equals(data.getReturnNo())) {
                            DeviceDowntimePresenter.this.view.showDownTimeData(data);
                        } else if ("9997".equals(data.getReturnNo())) {
                            DeviceDowntimePresenter.this.view.showLoading();
                        } else {
                            DeviceDowntimePresenter.this.view.showError(data.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        DeviceDowntimePresenter.this.view.showInfo(msg);
                    }
                });
    }
}
