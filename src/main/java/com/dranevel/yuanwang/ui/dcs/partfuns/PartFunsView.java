/*
 * View contract for the configuration screen: it receives the loaded function list and is told
 * when saving succeeds.
 */
package com.dranevel.yuanwang.ui.dcs.partfuns;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.PartFunsBean;

import java.util.List;

public interface PartFunsView extends BaseView {
    void showSaveSuccess();

    void showPartFuns(List<PartFunsBean.Content> content);
}
