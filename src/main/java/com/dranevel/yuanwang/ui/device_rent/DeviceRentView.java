/*
 * View contract for DeviceRentActivity that adds no methods to BaseView.
 */
package com.dranevel.yuanwang.ui.device_rent;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface DeviceRentView extends BaseView {
}
