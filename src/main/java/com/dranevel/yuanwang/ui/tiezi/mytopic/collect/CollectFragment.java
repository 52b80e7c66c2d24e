/*
 * Lists the current user's collected posts one page at a time, with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set pageNo and the refreshing flag and then call onRetry, which asks
 * CollectPresenter for that page. The presenter answers through showCollects, showError or
 * showInfo, which read refreshing to decide whether to replace or append, and which indicator to
 * stop. Row taps open the detail screen. Dial taps open the dialer, or the login screen when
 * logged out. Collect taps ask the presenter to toggle the post and then reload from page 1.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.collect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.MyCollectBean;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import config.PageConfig;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class CollectFragment extends BaseFragment<CollectPresenter> implements MyCollectView, MultiRecycleView.OnMultiRecycleViewListener, CollectAdapter.CollectActionListener {
    @BindView(R.id.mrv)
    MultiRecycleView recyclerView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    /**
     * Set from the session token in initView and passed to every page request.
     */
    private String userId;
    private CollectAdapter adapter;
    /**
     * Pages start at 1, and onRefresh returns here.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 10;
    /**
     * The rows of every page loaded so far; positions from adapter callbacks index into this list.
     */
    private List<MyCollectBean.ContentBean> collectList = new ArrayList<>();
    /**
     * True for the first load and for refreshes, false for load-more; it decides replace or append
     * in showCollects and which indicator the error handlers stop.
     */
    private boolean refreshing = true;

    /**
     * The type argument is not read; only position is used.
     */
    private void openTieDetail(int type, int position) {
        String id = collectList.get(position).getId();
        String account_id = collectList.get(position).getAccount_id();
        String plate_id = collectList.get(position).getCid();

        // If any of the three values fails the StringUtils.isEmpty check, no detail screen is opened.
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(plate_id) || StringUtils.isEmpty(account_id)) {
            ToastUtils.showShort("参数错误");
            return;
        }
        Intent intent = new Intent(context, TieDetailActivity.class);
        Bundle b = new Bundle();
        // The three extras are the post id, its cid and its author's account id.
        b.putString("discuss_id", id);
        b.putString("plate_id", plate_id);
        b.putString("account_id", account_id);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and stepped back in showError if the request fails.
        pageNo++;
        refreshing = false;
        onRetry();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
        if (refreshing) {
            recyclerView.stopRefresh();
        } else {
            // Stepped back only for a failed load-more, to undo onLoadMore's increment.
            pageNo--;
            recyclerView.stopLoadMore();
        }
    }

    /**
     * Unlike showError, this leaves pageNo unchanged and sets the state view to 9999.
     */
    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (refreshing) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadMore();
        }
        stateView.setViewState(9999);
    }

    @Override
    protected void onRetry() {
        // Arguments go in the presenter's order: user, page size, then page number.
        presenter.loadCollects(userId, pageSize, pageNo);
    }

    @Override
    public void showCollects(List<MyCollectBean.ContentBean> list) {
        if (list == null) {
            list = new ArrayList<MyCollectBean.ContentBean>();
        }
        if (refreshing) {
            recyclerView.setLoadMoreable(true);
            // A refresh replaces the whole list and turns load-more back on; the state view shows
            // 10001 if rows came back and 10003 if none did.
            collectList = list;
            if (list.size() > 0) {
                stateView.setViewState(10001);
            } else {
                stateView.setViewState(10003);
            }
            recyclerView.stopRefresh();
        } else {
            stateView.setViewState(10001);
            // A load-more page is appended, and the state view is set to 10001 whatever the page
            // size.
            collectList.addAll(list);
            recyclerView.stopLoadMore();
        }
        // a short page means there is nothing more to load
        if (list.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            recyclerView.setLoadMoreable(false);
        }

        // Needs the adapter created in initData.
        adapter.setDataList(collectList);
    }

    @Override
    protected void initView() {
        // The session token serves as the user id for the collect list.
        userId = UserSession.getUserToken();
        onRetry();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void dial(int position) {
        if (UserSession.isLoggedIn()) {
            String number = collectList.get(position).getPhone();
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        } else {
            // A logged-out user is sent to login instead of the dialer.
            startActivity(new Intent(context, LoginRegisterActivity.class));
        }
    }

    /**
     * Called on a successful toggle as well; the position is not read.
     */
    @Override
    public void showCollectError(int position, String errorMsg) {
        if ("0".equals(errorMsg)) {
            ToastUtils.showShort("取消收藏");
        }
        // Reloads from page 1 whatever the content was, so a removed post leaves the list.
        onRefresh();
    }

    @Override
    public void toggleCollect(int position) {
        String accountId = UserSession.getUserToken();
        // With no token the user is sent to log in and no request is made.
        if (StringUtils.isEmpty(accountId)) {
            startLogin();
        } else {
            // The post id of the tapped row is the discuss_id sent with the token.
            String discuss_id = collectList.get(position).getId();
            presenter.cancelCollect(accountId, discuss_id, position);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and replace mode before requesting.
        pageNo = 1;
        refreshing = true;
        onRetry();
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected void initData() {
        setupMultiStateView(stateView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        // Change animations are turned off, so change notifications redraw rows without a
        // cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new CollectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The fragment receives both button actions and row taps.
        adapter.setActionListener(this);
        adapter.setOnItemClickListener((type, position) -> openTieDetail(type, position));
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }
}
