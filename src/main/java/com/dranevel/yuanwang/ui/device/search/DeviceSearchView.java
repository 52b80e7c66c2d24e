/*
 * Callbacks the presenter uses to deliver search results and rename success to the screen.
 */
package com.dranevel.yuanwang.ui.device.search;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceListBean;

public interface DeviceSearchView extends BaseView {
    void showDeviceList(DeviceListBean.ContentBean bean);

    void onModifySuccess();
}
