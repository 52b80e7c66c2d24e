/*
 * View contract for the device message tab, adding nothing to BaseView.
 */
package com.dranevel.yuanwang.ui.message.device;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface DeviceMsgView extends BaseView {
}
