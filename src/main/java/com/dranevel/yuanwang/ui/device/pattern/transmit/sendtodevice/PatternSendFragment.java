/*
 * Shows the list of pattern send tasks and keeps polling it for as long as the server asks.
 * initView wires the adapter and its listeners, then requests the list through the presenter, and
 * the results come back through the PatternSendView callbacks. showList and showDetail read
 * is_refresh, and "1" posts a runnable after 3000 ms. That runnable sends message 1 or 2 to the
 * handler, which requests again only while the matching flag is still true. Detail polling runs
 * only while the detail popup is open, and onStop, onStart and pull-to-refresh clear and restore
 * the pending posts.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import session.UserSession;
import adapter.BaseRecyclerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.popupwindow.PatternDetailPopup;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class PatternSendFragment extends BaseFragment<PatternSendPresenter>
        implements PatternSendView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView recyclerView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    /**
     * Filled with the session token in initView and passed as the user argument of every request.
     */
    private String userId = "";
    private String mfId = "";
    /**
     * Code of the most recently tapped row, which the detail requests and detail polling both
     * reuse.
     */
    private String taskCode = "";
    /**
     * Replaced by the server list in showList. The item click reads from this field, so its
     * positions match the list the adapter was last given.
     */
    private List<PatternTransmitListBean.ContentBean> contentList;
    private PatternSendAdapter adapter;
    private PatternDetailPopup popupWindow;
    /**
     * Set by onStop and cleared by onStart or onDestroyView, so the polls are reposted only once
     * after a stop.
     */
    private boolean paused = false;
    /**
     * Mirrors the is_refresh flag of the latest list response; the detail flag below does the same
     * for detail responses.
     */
    private Boolean listRefreshing = false;
    private Boolean detailRefreshing = false;

    /**
     * The runnables only send a message. The handler checks the flag when that message arrives, so
     * clearing the flag between the post and the run ends the loop.
     */
    private Runnable listRefreshTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    private Runnable detailRefreshTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(2);
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 reloads the list and message 2 reloads the detail with the saved ids. When
            // the flag is false, any queued messages of the same kind are removed instead.
            switch (msg.what) {
                case 1: {
                    if (listRefreshing) {
                        onRetry();
                    } else {
                        handler.removeMessages(1);
                    }
                    break;
                }
                case 2: {
                    if (detailRefreshing) {
                        // One detail cycle runs loadDetail, then showDetail, then a post after
                        // 3000 ms, then message 2, and then loadDetail again.
                        presenter.loadDetail(userId, mfId, taskCode);
                    } else {
                        handler.removeMessages(2);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pattern_send;
    }

    @Override
    protected PatternSendPresenter createPresenter() {
        return new PatternSendPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        userId = UserSession.getUserToken();
        mfId = SPUtils.getInstance().getString("mfid");
        contentList = new ArrayList<>();
        setupMultiStateView(stateView);
        recyclerView.setLoadMoreable(false);
        recyclerView.setOnMutilRecyclerViewListener(this);
        adapter = new PatternSendAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter starts with an empty list until the first response arrives.
        adapter.setDataList(contentList);
        adapter.setDeleteListener(new PatternSendAdapter.DeleteListener() {
            @Override
            public void onDelete(String keyId) {
                // The confirm dialog cannot be cancelled from outside. "否" only dismisses it,
                // while "是" sends the delete with type 3, and a successful delete reloads the
                // list.
                new AlertDialog.Builder(context)
                        .setMessage("是否删除当前任务")
                        .setCancelable(false)
                        .setNegativeButton("否",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton("是",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        presenter.deleteTask(userId, mfId, 3, keyId);
                                    }
                                })
                        .show();

            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, final int pos) {
                // The task code is saved before the popup opens, so onRequest and later detail
                // polls use this row.
                taskCode = contentList.get(pos).getMtask_code();
                popupWindow = PatternDetailPopup.getInstance();
                popupWindow.show(context, stateView, taskCode, contentList.get(pos).getFlower_name(), new PatternDetailPopup.PatternDetailListener() {
                    @Override
                    public void onRequest() {
                        presenter.loadDetail(userId, mfId, taskCode);
                    }

                    @Override
                    public void onClosed() {
                        // Clearing the reference makes showDetail drop late responses, which also
                        // stops any further detail reposts.
                        popupWindow = null;
                    }
                });

            }
        });
        // The first load, made after the adapter and listeners are in place.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // Used for the first load, for each list poll, after a successful delete and on
        // pull-to-refresh.
        presenter.loadList(userId, mfId);
    }

    public void onLoadStart() {

    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        onRetry();
    }

    @Override
    public void showList(PatternTransmitListBean listBean) {
        List<PatternTransmitListBean.ContentBean> list = listBean.getContent();
        contentList = list;
        // An is_refresh value other than "0" or "1" leaves the previous flag unchanged.
        if ("1".equals(listBean.getIs_refresh())) {
            listRefreshing = true;
        } else if ("0".equals(listBean.getIs_refresh())) {
            listRefreshing = false;
        }
        recyclerView.stopRefresh();
        if (list.size() > 0) {
            // A non-empty list selects state 10001 and an empty one 10003, the same state the
            // error paths set.
            stateView.setViewState(10001);
        } else {
            stateView.setViewState(10003);
        }
        adapter.setDataList(contentList);
        if (listRefreshing) {
            // Only a successful response posts the next poll. showError and showInfo post nothing,
            // so one failed request ends list polling.
            handler.postDelayed(listRefreshTask, 3000L);
        }
    }

    @Override
    public void showDetail(PatternTransmitDetailBean patternTransmitDetailBean) {
        // Detail responses that arrive after the popup has closed are ignored and do not change
        // detailRefreshing.
        if (popupWindow != null) {
            if ("1".equals(patternTransmitDetailBean.getIs_refresh())) {
                detailRefreshing = true;
            } else if ("0".equals(patternTransmitDetailBean.getIs_refresh())) {
                detailRefreshing = false;
            }
            popupWindow.setContent(patternTransmitDetailBean);
            if (detailRefreshing) {
                handler.postDelayed(detailRefreshTask, 3000L);
            }
        }
    }

    @Override
    public void showErrorResult(ApiResult response) {

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        }
        stateView.setViewState(10003);
    }

    @Override
    public void showInfo(String errInfo) {
        ToastUtils.showShort(errInfo);
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        }
        stateView.setViewState(10003);
    }

    @Override
    public void onRefresh() {
        if (handler != null) {
            // Removes every pending poll and message, so a queued poll does not fire alongside
            // this manual reload.
            handler.removeCallbacksAndMessages(null);
        }
        onRetry();
    }

    public void onChanged() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is a shared instance from getInstance, so it is dismissed here and does not
        // outlive this fragment.
        PatternDetailPopup.getInstance().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Reset so that the next onStart does not repost polls for a view that has been torn down.
        paused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a stop, both runnables are reposted whatever their flags are, and the handler
        // drops each one whose flag is false.
        if (paused) {
            if (handler != null) {
                handler.postDelayed(listRefreshTask, 3000L);
            }
            if (detailRefreshTask != null) {
                handler.postDelayed(detailRefreshTask, 3000L);
            }
            paused = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears all pending posts once per stop and marks the fragment paused, so that onStart
        // can restore them.
        if (!paused) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            paused = true;
        }
    }
}
