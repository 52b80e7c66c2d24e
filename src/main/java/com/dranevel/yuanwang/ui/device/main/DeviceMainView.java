/*
 * Declares the callback through which the presenter hands fetched device content to the screen.
 */
package com.dranevel.yuanwang.ui.device.main;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceListBean;

public interface DeviceMainView extends BaseView {
    void showDeviceList(DeviceListBean.ContentBean contentBeans);
}
