/*
 * Screen callbacks the presenter uses: delay data, an unavailable package with its data, or the
 * created order's id.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.HourPackageDelayDataBean;

public interface HourPackageView extends BaseView {
    void showHourPackageDelay(HourPackageDelayDataBean data);

    void showPackageUnavailable(HourPackageDelayDataBean data);

    void showOrderCreated(String tcanOrderId);
}
