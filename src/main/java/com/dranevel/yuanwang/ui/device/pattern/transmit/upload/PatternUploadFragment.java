/*
 * Shows the pattern-upload list for the user token and the saved "mfid", and polls it again while
 * the server asks for it. Every load goes through onRetry to PatternUploadPresenter.loadPatterns,
 * and results come back through showPatternList, showError or showInfo. When a response's
 * is_refresh is "1", showPatternList posts refreshRunnable 3000 ms later, and its handler message
 * starts the next load. The loop ends when a response says "0" or the fragment stops. onStop
 * cancels pending posts and onStart resumes once after a stop.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.upload;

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

public class PatternUploadFragment extends BaseFragment<PatternUploadPresenter> implements PatternUploadView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView recyclerView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    private List<PatternTransmitListBean.ContentBean> contentList;

    private PatternUploadAdapter adapter;
    /**
     * Both values are read once in initView and then sent unchanged with every load and delete
     * request.
     */
    private String userId = "";
    private String mfid = "";
    /**
     * True between onStop and the next onStart; while it is set, showPatternList schedules no
     * further poll.
     */
    private boolean isStopped = false;
    /**
     * Mirrors the last response's is_refresh. A value other than "0" or "1" leaves it as it was.
     */
    private Boolean isRefresh = false;

    @Override
    protected PatternUploadPresenter createPresenter() {
        return new PatternUploadPresenter(this);
    }

    /**
     * Only sends message 1, so the reload itself runs inside handleMessage on the handler's
     * Looper.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * The no-argument constructor binds the handler to the Looper of the thread that creates the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick reloads only if the last response asked for refresh; otherwise every pending
            // callback and message is dropped, which ends the loop.
            if (isRefresh)
                onRetry();
            else
                handler.removeCallbacksAndMessages(null);
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pattern_upload;
    }

    @Override
    public void showPatternList(PatternTransmitListBean list) {
        contentList = list.getContent();
        if ("1".equals(list.getIs_refresh())) {
            isRefresh = true;
        } else if ("0".equals(list.getIs_refresh())) {
            isRefresh = false;
        }
        recyclerView.stopRefresh();
        // 10003 is also the state that showError and showInfo set, so an empty list and a failed
        // load look the same.
        if (contentList.size() > 0) {
            stateView.setViewState(10001);
        } else {
            stateView.setViewState(10003);
        }
        adapter.setDataList(contentList);
        // Removing any queued runnable first keeps at most one poll pending, even when a manual
        // refresh or a post-delete reload returns while a timer is waiting.
        handler.removeCallbacks(refreshRunnable);
        // Example: is_refresh "1" while started posts the next load at +3000 ms; after onStop
        // nothing is posted and onStart takes over.
        if (isRefresh && !isStopped) {
            handler.postDelayed(refreshRunnable, 3000);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Only one spinner is stopped: the pull refresh if it is running, otherwise load-more.
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadMore();
        }
        stateView.setViewState(10003);
    }

    @Override
    public void showInfo(String msg) {
        // Receives transport failures from the presenter and toasts the message itself instead of
        // going through super.showError.
        ToastUtils.showShort(msg);
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadMore();
        }
        stateView.setViewState(10003);
    }

    @Override
    protected void onRetry() {
        // Every load path ends here: the first load, poll ticks, pull refresh and the reload after
        // a delete.
        presenter.loadPatterns(userId, mfid);
    }

    @Override
    public void onRefresh() {
        if (handler != null) {
            // Drops queued poll ticks so the manual load does not run alongside a scheduled one.
            handler.removeCallbacksAndMessages(null);
        }
        onRetry();
    }

    /**
     * Left empty because initView turns load-more off.
     */
    @Override
    public void onLoadMore() {

    }

    public void onResult(ApiResult result) {
    }

    public void onRequestStart() {
    }

    public void onRequestEnd() {
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        // Queued ticks are cleared and the list reloads at once; the new response's is_refresh
        // decides whether polling resumes.
        handler.removeCallbacksAndMessages(null);
        onRetry();
    }

    @Override
    protected void initView() {
        userId = UserSession.getUserToken();
        mfid = SPUtils.getInstance().getString("mfid");
        // The adapter gets an empty list until the first response replaces it.
        contentList = new ArrayList<>();
        setupMultiStateView(stateView);
        recyclerView.setLoadMoreable(false);
        recyclerView.setOnMutilRecyclerViewListener(this);
        adapter = new PatternUploadAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDataList(contentList);
        adapter.setOnDeleteListener(new PatternUploadAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String keyId) {
                new AlertDialog.Builder(context)
                        .setMessage("是否删除当前任务")
                        .setCancelable(false)
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Type 1 matches the type loadPatterns sends for the list request.
                                presenter.deletePattern(userId, mfid, 1, keyId);
                            }
                        })
                        .show();
            }
        });
        onRetry();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        isStopped = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a start that follows onStop schedules a tick, so the first onStart after creation
        // does nothing here. If the last response said "0", the resumed tick just clears the
        // handler in handleMessage.
        if (isStopped) {
            if (handler != null) {
                handler.postDelayed(refreshRunnable, 3000);
            }
            isStopped = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The guard makes a repeated onStop do nothing.
        if (!isStopped) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isStopped = true;
        }

    }
}
