/*
 * Sends the list, close and delete requests for the user's published topics and maps each reply
 * onto PublishView. All three handlers share one rule. Return code "0000" reports success through
 * showTopics, onCloseSuccess or onDeleteSuccess. "9997" calls showLoading, any other code passes
 * returnInfo to showError, and a failed request passes its message to showInfo.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.publish;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.MyPublishBean;

public class PublishPresenter extends BasePresenter<PublishView> {

  public PublishPresenter(PublishView view) {
    super(view);
  }

  /**
   * size and page go straight into the request; page counting is kept by the caller, which starts
   * at 1.
   */
  public void loadTopics(String accId, Integer size, Integer page) {
    subscribe(apiService.getMyPublishList(accId, size, page),
        new MvpObserver<MyPublishBean>(view) {
          @Override public void onSuccess(MyPublishBean response) {
            if ("0000".equals(response.getReturnNo())) {
              // showTopics treats a null content as an empty page.
              PublishPresenter.this.view.showTopics(response.getContent());
            } else if ("9997".equals(response.getReturnNo())) {
              PublishPresenter.this.view.showLoading();
            } else {
              PublishPresenter.this.view.showError(response.getReturnInfo());
            }
          }

          @Override public void onFailure(String msg) {
            // In the fragment, showInfo ends the pending refresh or load-more and sets view state
            // 9999.
            PublishPresenter.this.view.showInfo(msg);
          }
        });
  }

  public void closeTopic(String accId, String tid) {
    subscribe(apiService.closeMyPublish(accId, tid),
        new MvpObserver<BaseBean>(view) {
          @Override public void onSuccess(BaseBean response) {
            if ("0000".equals(response.getReturnNo())) {
              PublishPresenter.this.view.onCloseSuccess();
            } else if ("9997".equals(response.getReturnNo())) {
              PublishPresenter.this.view.showLoading();
            } else {
              PublishPresenter.this.view.showError(response.getReturnInfo());
            }
          }

          @Override public void onFailure(String msg) {
            PublishPresenter.this.view.showInfo(msg);
          }
        });
  }

  /**
   * Called with a row's id as tid and its cid as cid.
   */
  public void deleteTopic(String accId, String tid, String cid) {
    subscribe(apiService.deleteMyPublish(accId, tid, cid),
        new MvpObserver<BaseBean>(view) {
          @Override public void onSuccess(BaseBean response) {
            if ("0000".equals(response.getReturnNo())) {
              PublishPresenter.this.view.onDeleteSuccess();
            } else if ("9997".equals(response.getReturnNo())) {
              PublishPresenter.this.view.showLoading();
            } else {
              PublishPresenter.this.view.showError(response.getReturnInfo());
            }
          }

          @Override public void onFailure(String msg) {
            PublishPresenter.this.view.showInfo(msg);
          }
        });
  }
}
