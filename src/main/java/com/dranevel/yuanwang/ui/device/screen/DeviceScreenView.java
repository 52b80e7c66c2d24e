/*
 * Callbacks the presenter uses to pass successful screen-data and group replies to the screen,
 * alongside the base view's info, loading and error calls.
 */
package com.dranevel.yuanwang.ui.device.screen;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.bean.DeviceScreenDataBean;

import java.util.List;

public interface DeviceScreenView extends BaseView {
    void showScreenData(DeviceScreenDataBean.ContentBean dataBean);

    void showGroups(List<DeviceGroupsBean.ContentBean> beanList);
}
