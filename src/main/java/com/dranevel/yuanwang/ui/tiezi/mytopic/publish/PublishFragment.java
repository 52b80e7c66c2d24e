/*
 * Shows the signed-in user's published topics as a paged, refreshable list and turns row actions
 * into presenter calls. Every load goes through onRetry with the current pageNo. onRefresh resets
 * to page 1 and replaces the list, while onLoadMore advances the page and appends. isRefreshing
 * tells showTopics, showError and showInfo which of the two to finish. A successful close or
 * delete reloads from page 1 through onRefresh.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.MyPublishBean;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import session.UserSession;
import config.PageConfig;

public class PublishFragment extends BaseFragment<PublishPresenter> implements PublishView,
    MultiRecycleView.OnMultiRecycleViewListener, PublishAdapter.ItemActionListener {

  @BindView(R.id.mrv)
  MultiRecycleView mrv;
  @BindView(R.id.smsv)
  SimpleMultiStateView smsv;
  /**
   * Last list handed to the adapter in showTopics; click positions are looked up in it.
   */
  List<MyPublishBean.ContentBean> topics = new ArrayList<>();
  private PublishAdapter adapter;
  /**
   * Starts true, so the first load from initData is finished as a refresh.
   */
  private boolean isRefreshing = true;
  private Integer pageNo = 1;
  /**
   * Set when a load-more fails, so the next load-more asks for the same page again; cleared by
   * onRefresh and showTopics.
   */
  private boolean loadMoreFailed = false;

  @Override protected int getLayoutId() {
    return R.layout.fragment_mytopic_publish;
  }

  @Override protected PublishPresenter createPresenter() {
    return new PublishPresenter(this);
  }

  @Override protected void initData() {
    String userId = UserSession.getUserToken();
    presenter.loadTopics(userId, PageConfig.DEFAULT_PAGE_SIZE, pageNo);
  }

  @Override protected void initView() {
    setupMultiStateView(smsv);
    mrv.setOnMutilRecyclerViewListener(this);
    adapter = new PublishAdapter();
    mrv.setAdapter(adapter);
    adapter.setListener(this);
  }

  @Override public void onItemClick(View view, int position) {
    String discussId = topics.get(position).getId();
    String accountId = topics.get(position).getAccount_id();
    String tid = topics.get(position).getCid();
    // All three ids are needed to open the detail screen; if any is empty, only a toast is shown.
    if (StringUtils.isEmpty(discussId) || StringUtils.isEmpty(tid)
        || StringUtils.isEmpty(accountId)) {
      ToastUtils.showShort("参数错误");
      return;
    }
    Intent intent = new Intent(context, TieDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("discuss_id", discussId);
    bundle.putString("plate_id", tid);
    bundle.putString("account_id", accountId);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override public void onDeleteClick(View view, int position) {
    String accId = UserSession.getUserToken();
    // Delete sends the topic's id and cid, while close sends only the id.
    presenter.deleteTopic(accId, topics.get(position).getId(), topics.get(position).getCid());
  }

  @Override public void onCloseClick(View view, int position) {
    String accId = UserSession.getUserToken();
    presenter.closeTopic(accId, topics.get(position).getId());
  }

  /**
   * pageNo is advanced before the request, unless the last load-more failed. onRetry reuses it as
   * is, so a retry after a failed load-more asks for that same page.
   */
  @Override public void onLoadMore() {
    isRefreshing = false;
    if (!loadMoreFailed) {
      pageNo += 1;
    }
    onRetry();
  }

  @Override protected void onRetry() {
    String userId = UserSession.getUserToken();
    presenter.loadTopics(userId, PageConfig.DEFAULT_PAGE_SIZE, pageNo);
  }

  @Override public void hideLoading() {

  }

  @Override public void showError(String msg) {
    ToastUtils.showShort(msg);
    if (isRefreshing) {
      mrv.stopRefresh();
    } else {
      // Only a failed load-more sets the flag; e.g. if page 3 fails, pageNo stays 3 and the next
      // onLoadMore requests page 3 again.
      loadMoreFailed = true;
      mrv.stopLoadMore();
    }
  }

  @Override public void showInfo(String msg) {
    ToastUtils.showShort(msg);
    if (isRefreshing) {
      mrv.stopRefresh();
    } else {
      mrv.stopLoadMore();
    }
    smsv.setViewState(9999);
  }

  @Override public void showErrorResult(ApiResult result) {

  }

  @Override public void onRefresh() {
    isRefreshing = true;
    pageNo = 1;
    loadMoreFailed = false;
    onRetry();
  }

  @Override public void showTopics(List<MyPublishBean.ContentBean> topics) {
    loadMoreFailed = false;
    // A null page is treated as empty, so a refresh with no data sets view state 10003.
    if (topics == null) {
      topics = new ArrayList<>();
    }
    if (isRefreshing) {
      mrv.setLoadMoreable(true);
      // A refresh keeps the received list itself as the list, dropping earlier pages.
      this.topics = topics;
      if (topics.size() > 0) {
        smsv.setViewState(10001);
      } else {
        smsv.setViewState(10003);
      }
      mrv.stopRefresh();
    } else {
      smsv.setViewState(10001);
      this.topics.addAll(topics);
      mrv.stopLoadMore();
    }
    // Checks the page just received, not the whole list: a page shorter than DEFAULT_PAGE_SIZE is
    // taken as the last and turns load-more off until the next refresh turns it back on.
    if (topics.size() < PageConfig.DEFAULT_PAGE_SIZE) {
      mrv.setLoadMoreable(false);
    }
    adapter.setDataList(this.topics);
  }

  @Override public void onCloseSuccess() {
    ToastUtils.showShort("已完结");
    onRefresh();
  }

  @Override public void onDeleteSuccess() {
    ToastUtils.showShort("删除成功");
    onRefresh();
  }

  @Override public void showLoadingDialog() {

  }
}
