/*
 * Callbacks a view implements to receive a page of collected items, or an error tagged with its
 * page index.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.collect;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MyCollectBean;

import java.util.List;

public interface MyCollectView extends BaseView {
  void showCollects(List<MyCollectBean.ContentBean> collects);

  void showCollectError(int pageIndex, String message);
}
