/*
 * Callbacks the presenter uses to hand over the loaded group list and to report a successful add,
 * rename or delete.
 */
package com.dranevel.yuanwang.ui.device.workshop_group;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.WorkshopGroupBean;

import java.util.List;

public interface WorkshopGroupView extends BaseView {
    void showGroups(List<WorkshopGroupBean.ContentBean> beans);

    void onAddSuccess();

    void onUpdateSuccess();

    void onDeleteSuccess();
}
