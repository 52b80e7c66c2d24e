/*
 * Requests one page of conversion records from apiService and sends the result to the view. A
 * returnNo of "0000" passes the content to showList, "9997" calls showLoading, and any other code
 * calls showError with returnInfo. A failed request calls showInfo, which lets the activity stop
 * its refresh or roll back the page number.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PatternTransListBean;

public class PatternTransListPresenter extends BasePresenter<PatternTransListView> {

  public PatternTransListPresenter(PatternTransListView view) {
    super(view);
  }

  public void loadList(String userToken, Integer pageNum, Integer pageSize) {
    subscribe(apiService.getPatternTransList(userToken, pageNum, pageSize), new MvpObserver<PatternTransListBean>(view, true) {
      @Override public void onSuccess(PatternTransListBean listBean) {
        if ("0000".equals(listBean.getReturnNo())) {
          PatternTransListPresenter.this.view.showList(listBean.getContent());
        } else if ("9997".equals(listBean.getReturnNo())) {
          view.showLoading();
        } else {
          view.showError(listBean.getReturnInfo());
        }
      }

      @Override public void onFailure(String msg) {
        view.showInfo(msg);
      }
    });
  }
}
