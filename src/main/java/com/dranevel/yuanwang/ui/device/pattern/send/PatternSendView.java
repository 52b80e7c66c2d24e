/*
 * Callbacks through which the presenter returns the loaded device list and a successful send.
 */
package com.dranevel.yuanwang.ui.device.pattern.send;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceListBean;

public interface PatternSendView extends BaseView {
    void onDevicesLoaded(DeviceListBean.ContentBean data);
    void onSendSuccess();
}
