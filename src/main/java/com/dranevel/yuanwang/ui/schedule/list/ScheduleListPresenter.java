/*
 * Fetches the schedule list for a given time through the API service and hands the response to the
 * view. Return code "0000" shows the list, "9997" calls showLoading, and any other code shows the
 * returned info text. A request failure shows its message.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.ScheduleListBean;

public class ScheduleListPresenter extends BasePresenter<ScheduleListView> {

    public ScheduleListPresenter(ScheduleListView view) {
        super(view);
    }

    public void loadScheduleList(String time) {
        subscribe(apiService.getScheduleList(time), new MvpObserver<ScheduleListBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(ScheduleListBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    ScheduleListPresenter.this.view.showScheduleList(bean);
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showInfo(bean.getReturnInfo());
                }
            }
        });
    }
}
