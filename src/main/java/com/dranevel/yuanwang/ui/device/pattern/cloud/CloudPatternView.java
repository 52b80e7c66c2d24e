/*
 * Callbacks that CloudPatternPresenter invokes on the fragment after each request, in addition to
 * BaseView's loading, error and info methods.
 */
package com.dranevel.yuanwang.ui.device.pattern.cloud;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.CloudPatternDirBean;

import java.util.List;

public interface CloudPatternView extends BaseView {

      void showPatterns(List<CloudPatternDirBean.ContentBean> list);
      void onLoadFailed(CloudPatternDirBean dir);

      void onTransmitSuccess();

      void onDeleteSuccess();
}
