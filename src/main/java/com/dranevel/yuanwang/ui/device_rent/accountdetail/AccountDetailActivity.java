/*
 * Shows a paged bill list for the signed-in user. initData wires the state view and adapter and
 * starts the first load, while MultiRecycleView's refresh and load-more callbacks set pageNo and
 * isRefresh before calling onRetry. onRetry asks AccountDetailPresenter for one page, and the
 * presenter calls back showAccountDetails. That callback replaces or extends accountDetails
 * according to isRefresh and pushes the list into the adapter.
 */
package com.dranevel.yuanwang.ui.device_rent.accountdetail;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentAccountDetailBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;
import config.PageConfig;
import session.UserSession;

public class AccountDetailActivity extends BaseActivity<AccountDetailPresenter> implements AccountDetailView,
        MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private Integer pageNo = 1;
    private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
    private String token;
    private String userId;
    /**
     * Decides whether the next page that arrives replaces the list (true) or is appended to it
     * (false); it is set just before each request.
     */
    private boolean isRefresh = true;
    private List<RentAccountDetailBean.ContentBean> accountDetails = new ArrayList<>();
    private AccountDetailAdapter adapter;

    @Override
    protected AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void onLoadMore() {
        // Load more switches to append mode and advances the page, e.g. from 1 to 2, then
        // re-requests with the same page size.
        isRefresh = false;
        pageNo++;
        onRetry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void onRetry() {
        // The token and user id are read again on every request rather than kept from the first
        // load.
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");
        presenter.loadAccountDetails(token, userId, pageNo, pageSize);
    }

    @Override
    protected void initView() {
        setupToolbar("账单明细", true, false, null);
    }

    @Override
    protected void initData() {
        setupMultiStateView(smsv);
        adapter = new AccountDetailAdapter();
        mrv.setOnMutilRecyclerViewListener(this);
        mrv.setAdapter(adapter);
        onRetry();
    }

    @Override
    public void showAccountDetails(List<RentAccountDetailBean.ContentBean> details) {
        if (details == null) {
            ToastUtils.showShort("数据解析错误");
            finish();
            return;
        }

        if (isRefresh) {
            mrv.setLoadMoreable(true);
            // On refresh the incoming list object becomes the backing list, so later load-more
            // pages are appended into it.
            accountDetails = details;
            if (details.size() > 0) {
                smsv.setViewState(10001);
            } else {
                smsv.setViewState(10003);
            }
            mrv.stopRefresh();
        } else {
            smsv.setViewState(10001);
            accountDetails.addAll(details);
            mrv.stopLoadMore();
        }
        // a short page means there is nothing more to load
        if (details.size() < PageConfig.DEFAULT_PAGE_SIZE)
            mrv.setLoadMoreable(false);
        adapter.setDataList(accountDetails);
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 1 in replace mode.
        isRefresh = true;
        pageNo = 1;
        onRetry();
    }
}
