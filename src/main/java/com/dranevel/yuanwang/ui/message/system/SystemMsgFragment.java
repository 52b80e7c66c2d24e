/*
 * Lists system messages page by page, with pull-to-refresh, load-more, swipe-to-delete and
 * tap-to-open. Paging works as in the personal list: the flags and pageNo are set, onRetry
 * requests that page, and showMessages or showInfo apply the result. Tapping a row marks it read
 * locally. When no loaded message has status "0", the first tab's badge is hidden and a
 * message_need_refresh event is posted. The row's click URL then opens in the web view.
 */
package com.dranevel.yuanwang.ui.message.system;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.SystemMsgBean;
import com.dranevel.yuanwang.ui.message.MessageActivity;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import config.PageConfig;
import event.EventMessage;
import session.UserSession;

public class SystemMsgFragment extends LazyLoadFragment<SystemMsgPresenter> implements SystemMsgView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView multiRecycleView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    /**
     * Backing list for the adapter: replaced on refresh, appended to on load-more, and read by
     * position on a tap or a delete.
     */
    List<SystemMsgBean.ContentBean> messages = new ArrayList<>();
    /**
     * Decides in showMessages whether a response replaces the list (true) or extends it; it starts
     * true so the first lazy load replaces.
     */
    private boolean refreshing = true;
    private Integer pageNo = 1;
    /** True while a load-more request is in flight. */
    private boolean loadingMore = false;
    private String token;
    private SystemMsgAdapter adapter;
    /**
     * Index of the row whose delete is in flight; onDeleteSucceeded removes this index.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return presenter = new SystemMsgPresenter(this);
    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        // The page advances before the request; showInfo moves it back if the request fails.
        pageNo += 1;
        onRetry();
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        presenter.loadMessages(token, PageConfig.DEFAULT_PAGE_SIZE, pageNo);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Starting again from page 1 means the response replaces the whole list.
        pageNo = 1;
        onRetry();
        // 更新消息提示图标
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_message_tips";
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void showMessages(List<SystemMsgBean.ContentBean> messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }

        // A refresh response replaces the list and turns load-more back on; the state view gets
        // 10001 for items and 10003 for an empty page.
        if (refreshing) {
            multiRecycleView.setLoadMoreable(true);
            this.messages = messages;
            if (messages.size() > 0) {
                stateView.setViewState(10001);
            } else {
                stateView.setViewState(10003);
            }
            multiRecycleView.stopRefresh();
        } else {
            stateView.setViewState(10001);
            this.messages.addAll(messages);
            loadingMore = false;
            multiRecycleView.stopLoadMore();
        }

        // A response shorter than the page size turns load-more off; with size 20, for example, 12
        // items end paging until the next refresh.
        if (messages.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            multiRecycleView.setLoadMoreable(false);
        }

        adapter.setDataList(this.messages);
    }

    @Override
    public void onDeleteSucceeded() {
        // The same index is removed from both lists, then rows after it are re-bound so that their
        // captured click and delete positions move down by one.
        messages.remove(clickedPosition);
        adapter.getDataList().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition);
        adapter.notifyItemRangeChanged(clickedPosition, adapter.getDataList().size() - clickedPosition);
        // An emptied list triggers a refresh from page 1.
        if (messages.size() == 0) {
            onRefresh();
        }
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
        // Errors stop whichever spinner is active; a failed refresh keeps the current list on
        // screen.
        if (multiRecycleView.isRefreshing()) {
            multiRecycleView.stopRefresh();
        }
        // A failed load-more ends its spinner and keeps the same page for the next try.
        if (loadingMore) {
            loadingMore = false;
            pageNo -= 1;
            multiRecycleView.stopLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onTokenExpired() {
        // Calls the base class's showLoading, not this class's empty override.
        super.showLoading();
    }

    @Override
    public void showReturnInfo(String info) {
        showInfo(info);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void lazyLoad() {
        // The first visible load goes through onRetry with refreshing still true and pageNo at 1.
        onRetry();
    }

    @Override
    protected void initData() {
        setupMultiStateView(stateView);
        multiRecycleView.setOnMutilRecyclerViewListener(this);
        adapter = new SystemMsgAdapter();
        multiRecycleView.setAdapter(adapter);
        ((SimpleItemAnimator) multiRecycleView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemActionListener(new SystemMsgAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // The read status is set only on the local item, and notifyItemChanged re-binds
                // the row so its title turns gray.
                messages.get(position).setStatus("1");
                adapter.notifyItemChanged(position);
                // Only loaded messages are checked, and the host must be MessageActivity, since it
                // is cast to reach its tab layout.
                if (isAllRead()) {
                    // 隐藏标签上的消息提示
                    if (((MessageActivity) getActivity()).getTabLayout().getMsgView(0).isShown()) {
                        ((MessageActivity) getActivity()).getTabLayout().hideMsg(0);
                    }
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.type = "message_need_refresh";
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                }
                // An empty click URL shows a toast instead of opening the web view.
                String url = messages.get(position).getClick_url();
                if (StringUtils.isEmpty(url)) {
                    ToastUtils.showShort("消息不存在或已被清除");
                } else {
                    WebViewActivity.launch(getActivity(), url, getResources().getStringArray(R.array.content_type)[0]);
                }
            }

            @Override
            public void onItemDelete(int position) {
                clickedPosition = position;
                token = UserSession.getUserToken();
                // The message id is read from this.messages at the tapped position.
                presenter.deleteMessage(token, messages.get(position).getId());
            }
        });
    }

    /**
     * Returns false at the first message whose status is exactly "0"; a null, empty or any other
     * status counts as read, and an empty list counts as all read.
     */
    private boolean isAllRead() {
        for (int i = 0; i < this.messages.size(); i++) {
            if ("0".equals(this.messages.get(i).getStatus())) {
                return false;
            }
        }
        return true;
    }
}
