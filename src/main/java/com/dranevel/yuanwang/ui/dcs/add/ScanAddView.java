/*
 * Callbacks the scan-add presenter uses to give the screen main parts, child parts and an add
 * result, in addition to BaseView's shared ones.
 */
package com.dranevel.yuanwang.ui.dcs.add;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.TransPartsBean;

import java.util.List;

public interface ScanAddView extends BaseView {

    void showMainParts(List<TransPartsBean.Content> beans);

    void showChildParts(List<TransPartsBean.Content> beans);

    void showAddResult(AddUnBindBean.Content content);

}
