/*
 * Fetches one user's schedule for a date and saves edited schedule entries, passing each server
 * reply to a ScheduleDetailView. Both methods hand the API call to subscribe with an MvpObserver
 * built from the view and true, then branch on the reply's return code. "0000" goes to the
 * matching success callback, "9997" calls showLoading, and any other code shows the reply's return
 * info as an error. A transport failure shows its message through onFailure.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;

public class ScheduleDetailPresenter extends BasePresenter<ScheduleDetailView> {

    public ScheduleDetailPresenter(ScheduleDetailView view) {
        super(view);
    }

    public void getScheduleDetail(String userId,String date){
        subscribe(apiService.getScheduleDetail(userId,date), new MvpObserver<ScheduleDetailBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ScheduleDetailBean response) {
                if ("0000".equals(response.getReturnNo())){
                    ScheduleDetailPresenter.this.view.showDetail(response.getContent());
                } else if ("9997".equals(response.getReturnNo())){
                    view.showLoading();
                } else {
                    view.showError(response.getReturnInfo());
                }
            }
        });
    }

    /**
     * Unlike the load path, this adds one code: a "0010" reply sends its return info to
     * showConflict instead of showError, so the view can treat that case apart from other errors.
     */
    public void saveSchedule(String userId,String requestToken,String schIds,String info){
        subscribe(apiService.saveSchedule(userId,requestToken,schIds,info), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean response) {
                if ("0000".equals(response.getReturnNo())){
                    ScheduleDetailPresenter.this.view.onSaveSuccess();
                } else if ("9997".equals(response.getReturnNo())){
                    view.showLoading();
                } else if ("0010".equals(response.getReturnNo())){
                    ScheduleDetailPresenter.this.view.showConflict(response.getReturnInfo());
                } else {
                    view.showError(response.getReturnInfo());
                }
            }
        });

    }

}
