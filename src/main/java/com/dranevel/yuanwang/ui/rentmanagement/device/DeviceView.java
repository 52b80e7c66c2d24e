/*
 * Contract between DevicePresenter and the device list screen; the only addition to BaseView is
 * page delivery.
 */
package com.dranevel.yuanwang.ui.rentmanagement.device;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentDeviceBean;

import java.util.List;

/**
 * @Description : 设备管理-View层接口
 */
public interface DeviceView extends BaseView {

    /**
     * Receives one page of rows, possibly null; DeviceActivity treats null as an empty page.
     */
    void showDevices(List<RentDeviceBean.Content> devices);
}
