/*
 * Callbacks HomePresenter uses to deliver device totals, the device list, the message count and
 * the delete-account flag to the home screen.
 */
package com.dranevel.yuanwang.ui.main.home;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.bean.DeviceTotalBean;

public interface HomeView extends BaseView {

    void showDeviceTotal(DeviceTotalBean.ContentBean content);

    void saveNeedShowDelAccount(boolean needShow);

    void openStatisticsPage(DeviceListBean.ContentBean content);

    void showMessageCount(int num);


}
