/*
 * Presenter that adds nothing beyond BasePresenter's constructor, which takes the view.
 */
package com.dranevel.yuanwang.ui.device_rent;

import com.dranevel.yuanwang.base.mvp.BasePresenter;

public class DeviceRentPresenter extends BasePresenter<DeviceRentView> {

    public DeviceRentPresenter(DeviceRentView view) {
        super(view);
    }
}
