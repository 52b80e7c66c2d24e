/*
 * Shows a paged list of operation log entries. initData attaches the adapter and calls onRetry,
 * which reads the session token and asks the presenter for the current page; the presenter answers
 * through showLogs or showError. Pull-to-refresh resets page to 1 and load-more increments it. The
 * shared isRefresh flag tells showLogs whether to replace or append rows and which spinner to
 * stop.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.oldrent.OperateLogBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import config.PageConfig;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class OperateLogActivity extends BaseActivity<OperateLogPresenter> implements OperateLogView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private OperateLogAdapter adapter;
    /**
     * One-based page number sent with each request; showError steps it back after a failed
     * load-more so the next attempt asks for the same page again.
     */
    private Integer page = 1;
    private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
    private List<OperateLogBean.ContentBean> items;
    /**
     * True while the pending request is a first load or refresh; showLogs clears it once a
     * non-empty first page arrives.
     */
    private boolean isRefresh = true;

    private String token;

    @Override
    public void onLoadMore() {
        page++;
        isRefresh = false;
        onRetry();
    }

    @Override
    public void showLogs(List<OperateLogBean.ContentBean>logs) {

        // A null list is handled as an empty one, so the size checks below always have a list to
        // read.
        items = logs == null ? new ArrayList<>() : logs;
        if (isRefresh) {
            mrv.stopRefresh();
            isRefresh = false;
            if (items.size()>0){
                adapter.setDataList(items);
                smsv.setViewState(10001);
            }else {
                adapter.clear();
                smsv.setViewState(10003);
                // After an empty first page the flag stays true, so the next response is again
                // handled as a refresh.
                isRefresh = true;
            }
        }else{
            mrv.stopLoadMore();
            if (items.size()>0){
                adapter.addData(items);
            }
        }
        // With pageSize 20, a page of 7 rows turns load-more off and a full page of 20 keeps it
        // on; an empty page also turns it off.
        if (items.size() < pageSize){//if there are not any record left, the size of the page bean will be less than pagSize
            mrv.setLoadMoreable(false);
        }else{
            mrv.setLoadMoreable(true);
        }

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // A failed refresh only stops its spinner and leaves page unchanged.
        if (mrv.isRefreshing()){
            mrv.stopRefresh();
        } else if (!isRefresh) {
            mrv.stopLoadMore();
            page--;
        }
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        presenter.fetchLogs(token, page, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_log;
    }

    @Override
    protected void initView() {


        setupToolbar("操作日志",true,false,null);
        setupMultiStateView(smsv);

        mrv.setOnMutilRecyclerViewListener(this);

    }

    @Override
    protected void initData() {
        adapter = new OperateLogAdapter();
        mrv.setAdapter(adapter);
        onRetry();
    }

    @Override
    protected OperateLogPresenter createPresenter() {
        return new OperateLogPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        onRetry();
    }
}
