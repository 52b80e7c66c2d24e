/*
 * Browses a remote device's pattern directory tree one level at a time and lets the user transmit
 * or send a chosen file. currentPath holds the directory being shown, while pathStack keeps every
 * entered path from the root "\" down. Its last element always equals currentPath, and its size
 * minus one is the depth: directory clicks push onto it, and the parent button and failed entries
 * pop it. Every listing request goes through onRetry, and the presenter's callbacks then show the
 * list, step back, or schedule a delayed re-request that increments pageNo until it passes six.
 * File clicks open a popup whose callbacks drive the transmit or send steps.
 */
package com.dranevel.yuanwang.ui.device.pattern.local;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.LocalPatternDirBean;
import com.dranevel.yuanwang.popupwindow.FileNamePopup;
import com.dranevel.yuanwang.ui.device.pattern.send.PatternSendToDeviceActivity;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import session.UserSession;
import util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

/**
 * 本地花型
 *
 */
public class LocalPatternFragment extends LazyLoadFragment<LocalPatternPresenter> implements LocalPatternView, MultiRecycleView.OnMultiRecycleViewListener, LocalPatternDirAdapter.DirItemListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.tv_parent_dir)
    TextView tvParentDir;
    @BindView(R.id.tv_dir)
    TextView tvDir;
    /**
     * Replaced by each showDirList; click positions from the adapter index into it.
     */
    private List<LocalPatternDirBean.ContentBean> dirList;
    private LocalPatternDirAdapter adapter;
    ////路径栈（按路径进入先后顺序存放：第一次进入的为最上层的路径）
    private List<String> pathStack = new ArrayList<>();
    private String userId = "";
    private String mfId = "";
    private String phone = "";
    private String currentPath = "\\";
    /**
     * Sent as the request's type: "1" for directory listings and "0" after a file click;
     * navigation and refresh reset it to "1".
     */
    private String itemTypeFlag = "1";
    /**
     * Also counts automatic re-requests: each scheduled retry adds one, and onRetry gives up once
     * it exceeds 6.
     */
    private int pageNo = 1;
    /**
     * 切换目录或文件列表请求时loading有关
     */
    private boolean loadingFlag = true;

    @Override
    protected LocalPatternPresenter createPresenter() {
        return presenter2 = new LocalPatternPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_pattern;
    }

    @Override
    protected void initView() {
        // Seeds the root so that buildDisplayPath and getParentPath always find at least one
        // element.
        pathStack.add("\\");
        userId = UserSession.getUserToken();
        mfId = SPUtils.getInstance().getString("mfid");
        phone = SPUtils.getInstance().getString("phone");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both a posted retryTask and a message it has already sent, so no request starts
        // after the views are unbound.
        retryHandler.removeCallbacks(retryTask);
        retryHandler.removeMessages(1);
        FileNamePopup.getInstance().dismiss();
    }

    @Override
    protected void initData() {
        mrv.setOnMutilRecyclerViewListener(this);
        mrv.setLoadMoreable(false);
        adapter = new LocalPatternDirAdapter(context);
        adapter.setListener(this);
        mrv.setAdapter(adapter);
    }

    /**
     * Keeps the last (pathStack.size() - 1) backslash segments of path. For example, with
     * pathStack ["\", "\A", "\A\B"] and path "\A\B", the first pass yields "\B" and leaves "\A",
     * and the second yields "\A\B".
     */
    private String buildDisplayPath(String path) {
        if (pathStack.size() == 1) {
            return "\\";
        }
        String str = "";
        for (int i = 0; i < pathStack.size() - 1; i++) {
            int pos = path.lastIndexOf("\\");
            str = path.substring(pos) + str;
            path = path.substring(0, pos);
        }
        return str;
    }

    private String getParentPath() {
        if (pathStack.size() == 0) {
            return "\\";
        }
        // With one element this would index -1, so every caller first checks that the stack holds
        // more than the root.
        return pathStack.get(pathStack.size() - 2);
    }

    private void updateParentDirVisibility() {
        if (pathStack.size() == 1) {
            tvParentDir.setVisibility(View.GONE);
        } else {
            tvParentDir.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_parent_dir)
    public void onViewClicked(View view) {
        // Repeated taps within the guard's interval are dropped.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_parent_dir:
                if (pathStack.size() <= 1) {
                    return;
                }
                itemTypeFlag = "1";
                pageNo = 1;
                loadingFlag = true;
                // The parent is read before the pop because getParentPath looks at the
                // second-to-last element.
                currentPath = getParentPath();
                pathStack.remove(pathStack.size() - 1);
                onRetry();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDirClick(int position) {
        itemTypeFlag = "1";
        pageNo = 1;
        loadingFlag = true;
        // dir_filename is used as the full path of the entry; the adapter only shows its last
        // segment.
        pathStack.add(dirList.get(position).getDir_filename());
        currentPath = dirList.get(position).getDir_filename();
        onRetry();
    }

    @Override
    public void onFileClick(int position) {
        itemTypeFlag = "0";
        pageNo = 1;
        // No listing request is made here; the popup's two callbacks decide what happens next.
        FileNamePopup.getInstance().show(context, mrv, dirList.get(position).getDir_filename(), dirList.get(position).getFile_size());
        FileNamePopup.getInstance().setListener(new FileNamePopup.FileNameListener() {
            @Override
            public void onSelect(String fileName) {
                // On a "0000" reply the presenter calls openTransmitManager.
                presenter2.requestTransmit(userId, mfId, phone, fileName);
            }

            @Override
            public void onConfirm(String fileName, String fileSize) {
                Intent intent = new Intent(getContext(), PatternSendToDeviceActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen reads the file and its size from the "pattern_dir" and
                // "pattern_size" extras.
                bundle.putString("pattern_dir", fileName);
                bundle.putString("pattern_size", fileSize);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pageNo = pageNo + 1;
            onRetry();
        }
    };

    /**
     * Posting a runnable that only sends message 1 lets onDestroyView cancel both the delay and
     * the delivery.
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            retryHandler.sendEmptyMessage(1);
        }
    };

    @Override
    public void openTransmitManager() {
        Intent intent = new Intent(getContext(), TransmitManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("transmit_type", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onRetry() {
        // Only user-started loads show the spinner; automatic retries and the step back after a
        // failed entry do not.
        if (loadingFlag) {
            showLoading();
        }
        // Requests go out with pageNo 1 through 6; when retries push it to 7, it is reset and the
        // error state 10003 is shown instead of a seventh request.
        if (pageNo > 6) {
            pageNo = 1;
            ToastUtils.showShort("\u8bf7\u6c42\u8d85\u65f6,\u8bf7\u70b9\u51fb\u91cd\u8bd5");
            hideLoading();
            smsv.setViewState(10003);
            // The path label and parent button still track pathStack even though no list arrived.
            tvDir.setText(buildDisplayPath(currentPath));
            updateParentDirVisibility();
            return;
        }
        presenter2.requestDirList(userId, mfId, currentPath, itemTypeFlag, pageNo);
    }

    @Override
    public void lazyLoad() {
        // Runs on first visibility: the multi-state view is prepared and set to its content state
        // before the first request.
        loadingFlag = true;
        setupMultiStateView(smsv);
        smsv.setViewState(10001);
        onRetry();
    }

    @Override
    public void showErrorResult(ApiResult error) {
    }

    @Override
    public void showInfo(String msg) {
        // Called by the presenter on a transport failure; the refresh is stopped so the pull
        // indicator does not keep spinning.
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        hideLoading();
        ToastUtils.showShort(msg);
        smsv.setViewState(10003);
    }


    @Override
    public void showDirList(List<LocalPatternDirBean.ContentBean> dirList) {
        mrv.stopRefresh();
        hideLoading();
        this.tvDir.setText(buildDisplayPath(currentPath));
        updateParentDirVisibility();
        this.dirList = dirList;
        // A null content list is treated as empty.
        if (this.dirList == null) {
            this.dirList = new ArrayList<>();
        }
        if (this.dirList.size() == 0) {
            // An empty directory returns before setDataList, so the adapter is not updated here.
            smsv.setViewState(10003);
            return;
        }
        smsv.setViewState(10001);
        adapter.setDataList(this.dirList);
    }

    @Override
    public void onEnterDirFailed(String msg) {
        // Reached on the presenter's "0030" code when a directory cannot be entered.
        hideLoading();
        loadingFlag = false;
        ToastUtils.showShort(msg);
        // At the root there is no parent to step back to.
        if (pathStack.size() == 1) {
            smsv.setViewState(10003);
            return;
        }
        itemTypeFlag = "1";
        pageNo = 1;
        // Same step back as the parent button, but without the loading indicator, since
        // loadingFlag was just cleared.
        currentPath = getParentPath();
        pathStack.remove(pathStack.size() - 1);
        onRetry();
    }

    @Override
    public void scheduleRetry() {
        loadingFlag = false;
        // Math.random() is in [0, 1), so the delay is between 1500 and 2499 ms.
        retryHandler.postDelayed(retryTask, 1500 + (int) (Math.random() * 1000));
    }

    @Override
    public void onOtherDirResult(LocalPatternDirBean bean) {
        hideLoading();
        mrv.stopRefresh();
        this.tvDir.setText(buildDisplayPath(currentPath));
        updateParentDirVisibility();
        smsv.setViewState(10003);
        ToastUtils.showShort(bean.getReturnInfo());
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }


    @Override
    public void onRefresh() {
        itemTypeFlag = "1";
        pageNo = 1;
        onRetry();
    }

    @Override
    public void onLoadMore() {

    }
}
