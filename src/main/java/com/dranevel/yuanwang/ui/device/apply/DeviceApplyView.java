/*
 * Screen callbacks for the device application; showSubmitSuccess is called when the submission
 * returns code "0000".
 */
package com.dranevel.yuanwang.ui.device.apply;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface DeviceApplyView extends BaseView {

    void showSubmitSuccess();
}
