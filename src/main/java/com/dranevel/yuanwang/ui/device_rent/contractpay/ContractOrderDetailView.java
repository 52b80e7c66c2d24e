/*
 * Callbacks the presenter invokes on success: showOrderDetail with the loaded contract details,
 * and showPayResult with the payment response.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ContractOrderDetailBean;
import com.dranevel.yuanwang.bean.RentPayBean;

public interface ContractOrderDetailView extends BaseView{
    void showOrderDetail(ContractOrderDetailBean.ContentBean bean);
    void showPayResult(RentPayBean.ContentBean bean);
}
