/*
 * Callbacks that the device allocation presenter uses to deliver groups, sub-groups, a group's
 * devices and the outcome of an allocation to its screen.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;

import java.util.List;

public interface DeviceAllocateView extends BaseView{

    void showGroups(List<DeviceGroupsBean.ContentBean> list);

    void showSubGroups(List<DeviceGroupsBean.ContentBean> list);

    void onAllocateSuccess();

    void showDevices(List<DeviceGroupListBean.ContentBean> list);
}
