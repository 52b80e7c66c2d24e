/*
 * Callbacks ContractPresenter uses to hand contracts and customer choices to the screen, alongside
 * the loading and error calls it inherits from BaseView.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentContractBean;
import com.dranevel.yuanwang.bean.RentCustomerDialogBean;

import java.util.List;

/**
 * @Description : 合同管理-View层接口
 */
public interface ContractView extends BaseView {

    void showContracts(List<RentContractBean.Content> contracts);

    void showCustomerOptions(List<RentCustomerDialogBean.Content> customers);
}
