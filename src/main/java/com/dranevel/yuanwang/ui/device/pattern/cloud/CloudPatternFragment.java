/*
 * Lists the patterns stored in the cloud for the current device, and lets the user delete a
 * pattern or send it to the device. initData reads the user token and the "mfid" device id and
 * wires the adapter; initView then calls onRetry, which relies on those values. Presenter
 * callbacks fill the list and switch the multi-state view. Failures stop the refresh spinner and
 * show a toast. Tapping a row opens the shared FlowerTypePopup: its select callback asks for
 * confirmation and then deletes, and its cancel callback transmits. A successful delete reloads
 * the list, and a successful transmit opens TransmitManagerActivity.
 */
package com.dranevel.yuanwang.ui.device.pattern.cloud;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.CloudPatternDirBean;
import com.dranevel.yuanwang.popupwindow.FlowerTypePopup;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class CloudPatternFragment extends BaseFragment<CloudPatternPresenter> implements CloudPatternView, MultiRecycleView.OnMultiRecycleViewListener, CloudPatternAdapter.OnItemClickListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    private CloudPatternAdapter adapter;
    /**
     * The ids stay empty until initData fills them, and every presenter call passes them.
     */
    private String userId = "";
    private String deviceId = "";
    private String folderId = "";

    /**
     * Only showPatterns sets this list, and it is the same instance the adapter shows, so row
     * positions index it directly.
     */
    private List<CloudPatternDirBean.ContentBean> patternList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trajectory_dir;
    }

    @Override
    protected CloudPatternPresenter createPresenter() {
        return new CloudPatternPresenter(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // This stops the pull-to-refresh spinner only when a refresh is in progress, so a plain
        // load error leaves the list alone.
        if (mrv.isRefreshing())
            mrv.stopRefresh();
    }

    @Override
    public void showInfo(String info){
        if (mrv.isRefreshing())
            mrv.stopRefresh();
        hideLoading();
        ToastUtils.showShort(info);
        // This is the same view state that showPatterns uses for an empty list.
        smsv.setViewState(10003);
    }

    @Override
    protected void onRetry() {
        // Every reload fetches the whole list again. Retry, pull-to-refresh, the first display and
        // a successful delete all go through here.
        presenter.loadPatterns(userId, deviceId);
    }

    @Override
    public void onLoadFailed(CloudPatternDirBean dir) {
        mrv.stopRefresh();
        smsv.setViewState(10003);
        ToastUtils.showShort(dir.getReturnInfo());
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        // The list is reloaded so the deleted entry disappears as the server reports it.
        onRetry();
    }

    @Override
    protected void initData() {
        userId = UserSession.getUserToken();
        deviceId = SPUtils.getInstance().getString("mfid");

        setupMultiStateView(smsv);

        mrv.setOnMutilRecyclerViewListener(this);

        adapter = new CloudPatternAdapter(getContext());
        adapter.setOnItemClickListener(this);
        mrv.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        onRetry();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is a process-wide instance, so it is dismissed here rather than left open
        // after the view is gone.
        FlowerTypePopup.getInstance().dismiss();
    }

    @Override
    public void onItemClick(int position) {
        // The popup is anchored to the list and receives the name of the tapped pattern.
        FlowerTypePopup
                .getInstance()
                .show(context, mrv, patternList.get(position).getFlower_name());

        // Each tap replaces the listener on the shared popup, so its callbacks always act for the
        // pattern tapped most recently.
        FlowerTypePopup.getInstance().setListener(new FlowerTypePopup.FlowerTypeListener() {
            @Override
            public void onSelect(String flowerName) {
                // Deleting is irreversible on the server, so only the positive button of this
                // dialog calls deletePattern. Cancel or a back press only closes the dialog.
                AlertDialog alertDialog = new AlertDialog
                        .Builder(context)
                        .setTitle("注意")
                        .setMessage("您将从云存储中删除[" + flowerName + "]花型，删除后无法恢复，是否继续？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter.deletePattern(userId, deviceId, flowerName);
                            }
                        })
                        .show();

                // The colours are set after show(), because getButton returns the buttons only
                // once the dialog has been created.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorOrange, null));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorTitle, null));
            }

            @Override
            public void onCancel(String flowerName) {
                // Transmitting also passes folderId, which the delete and load requests do not
                // take.
                presenter.transmitPattern(userId, deviceId, folderId, flowerName);
            }
        });
    }

    @Override
    public void onRefresh() {
        onRetry();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showPatterns(List<CloudPatternDirBean.ContentBean> list) {
        mrv.stopRefresh();
        // A null list from the server is treated as an empty one, so later size checks and
        // indexing do not meet null.
        if (list == null)
            patternList = new ArrayList<>();
        else
            patternList = list;

        // For example, three entries select state 10001, while zero entries select 10003, the same
        // state used for errors.
        if (patternList.size() > 0 )
            smsv.setViewState(10001);
         else
            smsv.setViewState(10003);

        adapter.setDataList(patternList);
    }

    @Override
    public void onTransmitSuccess() {
        Intent mIntent = new Intent(getContext(), TransmitManagerActivity.class);
        Bundle mBundle = new Bundle();
        // The value 1 for transmit_type marks a launch after a cloud transmit, where the
        // activity's menu uses 0.
        mBundle.putInt("transmit_type", 1);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }
}
