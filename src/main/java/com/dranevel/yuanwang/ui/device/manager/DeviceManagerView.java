/*
 * Callbacks the presenter uses to hand this screen its workshops, groups and devices, and to
 * report a finished save.
 */
package com.dranevel.yuanwang.ui.device.manager;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;

import java.util.List;

public interface DeviceManagerView extends BaseView {
  void showWorkshops(List<DeviceGroupsBean.ContentBean> data);
  void showGroups(List<DeviceGroupsBean.ContentBean> data);

  void showDevices(List<DeviceGroupListBean.ContentBean> data);

  void onSaveSuccess();
}
