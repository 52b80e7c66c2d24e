/*
 * Callbacks through which LocalPatternPresenter reports each listing outcome (content, failed
 * entry, retry needed, other code) and a successful transmit, on top of BaseView's loading and
 * error calls.
 */
package com.dranevel.yuanwang.ui.device.pattern.local;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.LocalPatternDirBean;

import java.util.List;

public interface LocalPatternView extends BaseView {
    void showDirList(List<LocalPatternDirBean.ContentBean> dirList);

    void onEnterDirFailed(String msg);

    void scheduleRetry();

    void onOtherDirResult(LocalPatternDirBean bean);

    void openTransmitManager();
}
