/*
 * Shows the user's pattern conversion records as a paged list with pull-to-refresh and load-more.
 * initData builds the adapter, whose download and detail clicks open other screens for the record
 * at the clicked position in contentList, then asks for the first page. onRefresh and onLoadMore
 * set pageNum and isRefresh and then call onRetry, which asks the presenter for that page with the
 * current session token. The presenter answers with showList on success or showInfo on failure,
 * and both read pageNum and isRefresh, so those fields must be set before each request.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import android.content.Intent;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PatternTransListBean;
import com.dranevel.yuanwang.ui.patterntrans.detail.PatternTransDetailActivity;
import com.dranevel.yuanwang.ui.patterntrans.download.PatternTransDownloadActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import config.PageConfig;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class PatternTransListActivity extends BaseActivity<PatternTransListPresenter>
    implements PatternTransListView, MultiRecycleView.OnMultiRecycleViewListener {

  @BindView(R.id.mrv) MultiRecycleView mrv;
  @BindView(R.id.smsv) SimpleMultiStateView smsv;
  private String userToken;
  /**
   * Starts at 1 and is reset to 1 on refresh. It goes up by one on load more and back down by one
   * when a load more fails.
   */
  private Integer pageNum = 1;
  /**
   * Read in the callbacks to decide whether a response replaces the list or is appended to it, so
   * it describes the most recent request.
   */
  private boolean isRefresh = true;// 刷新和加载更多标志
  private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
  private PatternTransListAdapter adapter;
  /**
   * Keeps the same order as the adapter rows, so the positions reported by the click callbacks
   * index the right record.
   */
  private List<PatternTransListBean.ContentBean> contentList;

  @Override protected int getLayoutId() {
    return R.layout.activity_pattern_trans_list;
  }

  @Override public void onLoadMore() {
    // Incremented before the request so that showInfo can undo it on failure; for example, a
    // failed request for page 3 sets pageNum back to 2.
    pageNum++;
    isRefresh = false;
    onRetry();
  }

  @Override public void onRefresh() {
    pageNum = 1;
    isRefresh = true;
    onRetry();
  }

  @Override public void showList(List<PatternTransListBean.ContentBean> contents) {
    // A null response counts as an empty page, so a refresh clears the list and turns off load
    // more.
    if (contents == null) {
      contents = new ArrayList<>();
    }
    if (isRefresh) {
      // 刷新
      contentList = contents;
      adapter.setDataList(contentList);
      if (mrv.isRefreshing()) {
        mrv.stopRefresh();
      }
    } else {
      // 加载更多
      contentList.addAll(contents);
      adapter.addData(contents);
      mrv.stopLoadMore();
    }
    // A page shorter than the default size is taken as the last one. With a size of 10, getting 7
    // items turns off load more, while getting exactly 10 keeps it on.
    if (contents.size() < PageConfig.DEFAULT_PAGE_SIZE) {
      mrv.setLoadMoreable(false);
    } else {
      mrv.setLoadMoreable(true);
    }
  }

  @Override public void showInfo(String msg) {
    if (mrv.isRefreshing()) {
      mrv.stopRefresh();
    }
    // Only a failed load more rolls the page back, and the pageNum > 1 guard keeps it from going
    // below 1.
    if (!isRefresh && pageNum > 1) {
      pageNum--;
      mrv.stopLoadMore();
    }
    ToastUtils.showShort(msg);
  }

  @Override protected void onRetry() {
    // The token is read again on every request, so the current session is the one used.
    userToken = UserSession.getUserToken();
    presenter.loadList(userToken, pageNum, pageSize);
  }

  @Override protected void initView() {
    setupToolbar("转换记录", true, false, null);
    setupMultiStateView(smsv);
    mrv.setOnMutilRecyclerViewListener(this);
  }

  @Override protected void initData() {
    adapter = new PatternTransListAdapter(new PatternTransListAdapter.OnItemClickListener() {
      @Override public void onDownloadClick(int position) {
        Intent intent = new Intent(context, PatternTransDownloadActivity.class);
        intent.putExtra("download_url", contentList.get(position).getFile_url());
        startActivity(intent);
      }

      @Override public void onDetailClick(int position) {
        Intent intent = new Intent(context, PatternTransDetailActivity.class);
        intent.putExtra("transId", contentList.get(position).getTrans_id());
        startActivity(intent);
      }
    });
    mrv.setAdapter(adapter);
    // Runs after setAdapter, because showList writes into the adapter.
    onRetry();
  }

  @Override protected PatternTransListPresenter createPresenter() {
    return new PatternTransListPresenter(this);
  }
}
