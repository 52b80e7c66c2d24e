/*
 * Shows a paged list of payment review records. onRetry reads the session token and the stored
 * user id, then asks ExaminePresenter for the current page, and the presenter answers through
 * showExamineList or showInfo. Pull-to-refresh resets to page 1 and replaces the list, while
 * load-more moves to the next page and appends to it. Set page and isRefreshing before calling
 * onRetry, because the reply is handled according to them.
 */
package com.dranevel.yuanwang.ui.device_rent.examine;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ExamineBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import config.PageConfig;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class ExamineActivity extends BaseActivity<ExaminePresenter> implements ExamineView, MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private String token;
    private ExamineAdapter adapter;
    private String userId;
    /**
     * One-based page number sent to the server; it moves back only when a load-more fails.
     */
    private Integer page = 1;
    private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
    /**
     * True while the pending request is a refresh or the first load; it decides whether a reply
     * replaces dataList or extends it.
     */
    private boolean isRefreshing = true;
    private List<ExamineBean.ContentBean> dataList = new ArrayList<>();

    @Override
    protected ExaminePresenter createPresenter() {
        return new ExaminePresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbar("审核列表", true, false, null);
        setupMultiStateView(smsv);
        adapter = new ExamineAdapter();
        mrv.setOnMutilRecyclerViewListener(this);
        mrv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        onRetry();
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");
        presenter.loadExamineList(token, userId, page, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }


    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
        if (mrv.isRefreshing()) {
            mrv.setRefreshing(false);
        } else {
            mrv.stopLoadMore();
            // A failed load-more undoes the increment made by onLoadMore. A failure on page 3
            // leaves page at 2, so the next load-more asks for page 3 again.
            if (!isRefreshing && page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void showExamineList(List<ExamineBean.ContentBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        if (isRefreshing) {
            mrv.setLoadMoreable(true);
            // On refresh dataList becomes the reply list itself, so later load-more replies are
            // appended into that same object.
            dataList = result;
            if (result.size() > 0) {
                smsv.setViewState(10001);
            } else {
                smsv.setViewState(10003);
            }
            mrv.stopRefresh();
        } else {
            smsv.setViewState(10001);
            dataList.addAll(result);
            mrv.stopLoadMore();
        }
        // A reply shorter than a full page means there is nothing more to fetch. With a page size
        // of 20, a reply of 12 rows turns load-more off until the next refresh turns it back on.
        if (result.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            mrv.setLoadMoreable(false);
        }
        adapter.setDataList(dataList);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefreshing = true;
        onRetry();
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        isRefreshing = false;
        onRetry();
    }
}
