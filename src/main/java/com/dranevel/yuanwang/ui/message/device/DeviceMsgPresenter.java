/*
 * Presenter for the device message tab that only passes its view to BasePresenter and adds no
 * requests.
 */
package com.dranevel.yuanwang.ui.message.device;

import com.dranevel.yuanwang.base.mvp.BasePresenter;

public class DeviceMsgPresenter extends BasePresenter<DeviceMsgView> {

    public DeviceMsgPresenter(DeviceMsgView view) {
        super(view);
    }
}
