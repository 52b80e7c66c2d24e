/*
 * Adds the success callback that hands the updated profile content to the screen.
 */
package com.dranevel.yuanwang.ui.personinfo;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PersonInfoBean;

/**
 * 提交个人资料的回调
 */
public interface ModifyInfoView extends BaseView {
    void showModifySuccess(PersonInfoBean.ContentBean contentBean);
}
