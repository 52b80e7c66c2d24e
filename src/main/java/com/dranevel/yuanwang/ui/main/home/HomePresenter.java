/*
 * Sends the home screen's three requests through the base class's subscribe and apiService and
 * turns each response into a HomeView call. Each observer branches on the return code: "0000"
 * passes the content to the view, "9997" calls showLoading for the totals and the device list, and
 * any other code goes to showError with the server's returnInfo. onFailure text goes to showInfo.
 * The view is reached through the field inherited from BasePresenter.
 */
package com.dranevel.yuanwang.ui.main.home;

import com.blankj.utilcode.util.AppUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.AllMsgBean;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.bean.DeviceTotalBean;

/**
 * Description: 首页信息显示
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView homeView) {
        super(homeView);
    }

    public void loadDeviceTotal(String userId, String level) {
        /*获取设备信息*/
        subscribe(apiService.getDeviceTotal(userId, level), new MvpObserver<DeviceTotalBean>(view) {

            @Override
            public void onFailure(String info) {
                view.showInfo(info);
            }

            @Override
            public void onSuccess(DeviceTotalBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    HomePresenter.this.view.showDeviceTotal(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

    /**
     * The four trailing arguments are forwarded to the API unchanged; the home fragment passes
     * null for each.
     */
    public void loadDeviceList(String userId, String level, Integer usertype, Integer pagesize, String dev_ids,
                               String dev_name) {
        /*获取设备信息*/
        subscribe(apiService.getDeviceList(userId, level, usertype, pagesize, dev_ids, dev_name),
                new MvpObserver<DeviceListBean>(view) {

                    @Override
                    public void onFailure(String info) {
                        view.showInfo(info);
                    }

                    @Override
                    public void onSuccess(DeviceListBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            HomePresenter.this.view.openStatisticsPage(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(bean.getReturnInfo());
                        }
                    }
                });

    }

    /**
     * Has no "9997" branch, so that code goes to showError like any other non-"0000" code. On
     * "0000" it also reports whether the app's version name equals the response's userdel value; a
     * null userdel gives false.
     */
    public void loadMessages(String userId) {
        subscribe(apiService.getMessages(userId), new MvpObserver<AllMsgBean>(view) {
            @Override
            public void onSuccess(AllMsgBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    HomePresenter.this.view.showMessageCount(bean.getContent());
                    HomePresenter.this.view.saveNeedShowDelAccount(AppUtils.getAppVersionName().equals(bean.getUserdel()));
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });

    }


}
