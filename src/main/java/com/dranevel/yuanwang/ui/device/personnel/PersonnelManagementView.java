package com.dranevel.yuanwang.ui.device.personnel;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PersonnelManagementBean;

import java.util.List;

public interface PersonnelManagementView extends BaseView {

    void showPersonnel(List<PersonnelManagementBean.ContentBean> content);

    /**
     * Called by the presenter when updatePersonnel returns code "0000".
     */
    void onOperateSuccess();
}
