/*
 * Adds a rename-success callback to the base view contract.
 */
package com.dranevel.yuanwang.ui.device.list;

import com.dranevel.yuanwang.base.mvp.BaseView;

/**
 * 设备列表
 */

public interface DeviceListView extends BaseView {
    void onModifySuccess();
}
