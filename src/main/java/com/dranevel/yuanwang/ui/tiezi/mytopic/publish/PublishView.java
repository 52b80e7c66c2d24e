/*
 * Callbacks the presenter uses to deliver a page of published topics and to report a successful
 * close or delete.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.publish;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MyPublishBean;

import java.util.List;

public interface PublishView extends BaseView {

  void showTopics(List<MyPublishBean.ContentBean> topics);

  void onCloseSuccess();

  void onDeleteSuccess();
}
