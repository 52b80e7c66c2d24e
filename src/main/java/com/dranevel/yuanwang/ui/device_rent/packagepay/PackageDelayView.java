/*
 * Callbacks that PackageDelayPresenter invokes on the screen: delay succeeded, delay needs
 * payment, and the id of a created order.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;

public interface PackageDelayView extends BaseView {
    void onDelaySuccess(PackageDelayDataBean packageDelayDataBean);

    void onDelayPaymentRequired(PackageDelayDataBean packageDelayDataBean);

    void onRentOrderCreated(String orderId);
}
