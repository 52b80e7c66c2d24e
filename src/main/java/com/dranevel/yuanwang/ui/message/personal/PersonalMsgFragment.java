/*
 * Lists the user's personal messages page by page, with pull-to-refresh, load-more and
 * swipe-to-delete. Refresh and load-more set the refreshing and loadingMore flags and pageNo, then
 * onRetry asks the presenter for that page with the current session token. The presenter answers
 * through showMessages, showInfo, showReturnInfo or onTokenExpired. showMessages replaces or
 * extends the list depending on refreshing, and a failed load-more rolls pageNo back. A delete
 * records the tapped position and removes the row only in onDeleteSucceeded.
 */
package com.dranevel.yuanwang.ui.message.personal;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.PersonalMsgBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import config.PageConfig;
import event.EventMessage;
import session.UserSession;

public class PersonalMsgFragment extends LazyLoadFragment<PersonalMsgPresenter> implements PersonalMsgView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView multiRecycleView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    /**
     * Backing list for the adapter: replaced on refresh, appended to on load-more, and read by
     * position when a delete is tapped.
     */
    List<PersonalMsgBean.ContentBean> messages = new ArrayList<>();
    /**
     * Decides in showMessages whether a response replaces the list (true) or extends it; it starts
     * true so the first lazy load replaces.
     */
    private boolean refreshing = true;
    private boolean loadingMore = false;
    private String token;
    /**
     * Page number sent to the server, starting at 1; for example, two load-mores after a refresh
     * request page 3, and a failed third one moves it back.
     */
    private Integer pageNo = 1;
    private PersonalMsgAdapter adapter;
    /**
     * Index of the row whose delete is in flight; onDeleteSucceeded removes this index, so it must
     * still point at that row when the server answers.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected PersonalMsgPresenter createPresenter() {
        return presenter = new PersonalMsgPresenter(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadingMore = false;
        pageNo = 1;
        // pageNo is reset before onRetry so the request fetches the first page.
        onRetry();
        // 更新消息提示图标
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_message_tips";
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        // The page advances before the request; showInfo subtracts it again if the request fails.
        pageNo += 1;
        onRetry();
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        presenter.loadMessages(token, PageConfig.DEFAULT_PAGE_SIZE, pageNo);
    }

    @Override
    public void showMessages(List<PersonalMsgBean.ContentBean> messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }

        // A refresh response replaces the list and turns load-more back on; the state view gets
        // 10001 when there are items and 10003 for an empty page.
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

        // A short page ends paging; with a page size of 20, for example, a response of 7 items
        // turns load-more off until the next refresh.
        if (messages.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            multiRecycleView.setLoadMoreable(false);
        }

        // The adapter gets the whole list after every response and redraws from it.
        adapter.setDataList(this.messages);
    }

    @Override
    public void onDeleteSucceeded() {
        // The same index is removed from both lists, then rows after it are re-bound so that their
        // captured positions shift down; deleting index 2 of 5 re-binds 2 rows from index 2.
        messages.remove(clickedPosition);
        adapter.getDataList().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition);
        adapter.notifyItemRangeChanged(clickedPosition, adapter.getDataList().size() - clickedPosition);
        // An emptied list triggers a refresh, which fetches page 1 again.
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
        adapter = new PersonalMsgAdapter();
        multiRecycleView.setAdapter(adapter);
        ((SimpleItemAnimator) multiRecycleView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnDeleteClickListener(new PersonalMsgAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                clickedPosition = position;
                token = UserSession.getUserToken();
                // The message id is read from this.messages at the tapped position.
                presenter.deleteMessage(token, messages.get(position).getId());
            }
        });
    }
}
