/*
 * Shows the download task list and polls it while the server asks for it. initView reads the
 * session token and the "mfid" preference, wires the list and adapter, attaches a delete
 * confirmation dialog and starts the first load. Each showList result updates refreshable from
 * is_refresh and, when it is set, posts refreshTask after 3000 ms. That task sends message 1, and
 * the handler loads again, so every response schedules the next poll. onStop cancels pending polls
 * and onStart reschedules one, while pull-to-refresh cancels the pending poll before loading at
 * once.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class PatternDownloadFragment extends BaseFragment<PatternDownloadPresenter> implements PatternDownloadView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private List<PatternTransmitListBean.ContentBean> items;
    private PatternDownloadAdapter adapter;
    private String userId = "";
    private String factoryId = "";

    /**
     * True from onStop until the next onStart, so each stop cancels polling once and each start
     * reposts only after a real stop.
     */
    private boolean paused = false;
    /**
     * Only "1" or "0" in is_refresh change this; any other value keeps the previous setting.
     */
    private Boolean refreshable = false;
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(1);
        }
    };
    /**
     * The message content is ignored: a pending poll reloads only if polling is still wanted, and
     * otherwise clears everything queued.
     */
    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (refreshable){
                onRetry();
            }else {
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pattern_download;
    }

    @Override
    protected PatternDownloadPresenter createPresenter() {
        return new PatternDownloadPresenter(this);
    }

    @Override
    protected void initView() {
        // userId holds the session token and factoryId the "mfid" preference; both are passed
        // unchanged to every presenter call.
        userId = UserSession.getUserToken();
        factoryId = SPUtils.getInstance().getString("mfid");

        items = new ArrayList<>();
        setupMultiStateView(smsv);
        // The whole list comes back in one response, so paging is switched off and onLoadMore
        // stays empty.
        mrv.setLoadMoreable(false);
        mrv.setOnMutilRecyclerViewListener(this);
        adapter = new PatternDownloadAdapter();
        mrv.setAdapter(adapter);

        adapter.setDataList(items);
        adapter.setOnDeleteListener(new PatternDownloadAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String keyId) {
                new AlertDialog.Builder(context).setMessage("是否删除当前任务").setCancelable(false).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Task type 2 is the same value the presenter uses when fetching this
                        // list.
                        presenter.deleteTask(userId, factoryId, 2, keyId);
                    }
                }).show();
            }
        });

        // The first load runs here, since initData is empty.
        onRetry();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRetry() {
        presenter.loadList(userId, factoryId);
    }

    @Override
    public void showList(PatternTransmitListBean bean) {
        items = bean.getContent();
        // Values other than "1" or "0" leave refreshable as it was, for example still polling from
        // an earlier response.
        if ("1".equals(bean.getIs_refresh())){
            refreshable = true;
        }else if ("0".equals(bean.getIs_refresh())){
            refreshable = false;
        }
        mrv.stopRefresh();
        if (items.size() > 0){
            // State 10001 is used when rows exist and 10003 when the list is empty, the same state
            // the error paths show.
            smsv.setViewState(10001);
        }else {
            smsv.setViewState(10003);
        }
        adapter.setDataList(items);
        if (refreshable){
            // The poll is scheduled only after the list is shown, so at most one request is in
            // flight per cycle.
            refreshHandler.postDelayed(refreshTask, 3000);
        }
    }

    @Override
    public void showDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        // Reloads so the deleted task disappears and polling state follows the fresh response.
        onRetry();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mrv.isRefreshing()){ mrv.stopRefresh(); }
        smsv.setViewState(10003);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (mrv.isRefreshing()){ mrv.stopRefresh(); }
        smsv.setViewState(10003);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears queued polls so no reload reaches a destroyed view, and resets paused so a new
        // view starts from a clean state.
        if (null != refreshHandler) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        paused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (paused) {
            if (null != refreshHandler) {
                // The poll is reposted without checking refreshable; if polling is off when it
                // fires, the handler just clears the queue.
                refreshHandler.postDelayed(refreshTask, 3000);
            }
            paused = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!paused) {
            if (null != refreshHandler) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
            paused = true;
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Drops any scheduled poll so a manual refresh does not stack a second request on top of
        // it; showList reschedules if needed.
        if (null != refreshHandler) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        onRetry();
    }

}
