/*
 * Callbacks that PatternUploadPresenter calls on the upload list screen, in addition to those from
 * BaseView.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.upload;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

public interface PatternUploadView extends BaseView {
    void showPatternList(PatternTransmitListBean list);

    void onDeleteSuccess();
}
