/*
 * Shows one tab's device list, identified by the "pos" argument. It never loads data itself. A
 * pull-to-refresh or a successful rename posts a "device_refresh_list_normal" EventBus message.
 * Lists arrive in a "device_refresh_list_issus" message as a map of five lists keyed by position,
 * from which this fragment takes its own. Views update through scheduleRefresh, after a short
 * random delay and only while the bound views still exist. Row taps open statistics for that
 * device, and edit taps open a rename popup that is confirmed through the presenter's
 * modifyDevice.
 */
package com.dranevel.yuanwang.ui.device.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.popupwindow.DevicePopup;
import com.dranevel.yuanwang.popupwindow.EditTextPopup;
import com.dranevel.yuanwang.ui.device.manager.DeviceManagerActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import session.UserSession;

/**
 * 设备列表
 */

public class DeviceListFragment extends BaseFragment<DeviceListPresenter> implements DeviceListView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView recyclerView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;
    private DeviceListAdapter adapter;
    /**
     * Replaced wholesale by the list from each accepted event. The click handlers index into it
     * with row positions, so it must match what the adapter shows.
     */
    private List<DeviceListBean.ContentBean.MaclistBean> devices = new ArrayList<>();
    /**
     * Tab index read from the "pos" argument and used as the key into the event map.
     */
    private int position;

    /**
     * The position is kept in the arguments so it is restored with the fragment; initView reads it
     * back.
     */
    public static DeviceListFragment newInstance(int position) {
        Bundle args = new Bundle();
        DeviceListFragment fragment = new DeviceListFragment();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        return new DeviceListPresenter(this);
    }

    @Override
    public void showError(String mess) {
        super.showError(mess);
        // Stops the pull-to-refresh spinner so a failed request doesn't leave it running.
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        }
    }


    @Override
    protected void onRetry() {
        // Retry reuses the refresh path, which only posts the request event.
        onRefresh();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    protected void initView() {
        position = getArguments().getInt("pos");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both popups are shared instances, so they are dismissed here to keep them from staying
        // on screen after this view is gone.
        DevicePopup.getInstance().dismiss();
        EditTextPopup.getInstance().dismiss();
    }

    /**
     * 收到事件
     */
    @Override
    public void onEvent(EventMessage message) {
        if (message != null) {
            if (message.type.equals("device_refresh_list_issus")) {
                Object obj = message.data;
                if (obj instanceof LinkedHashMap) {
                    LinkedHashMap<Integer, List<DeviceListBean.ContentBean.MaclistBean>> linkedHashMap = (LinkedHashMap<Integer, List<DeviceListBean.ContentBean.MaclistBean>>) obj;
                    // A map of any other size is ignored, and the current list stays in place.
                    if (linkedHashMap.size() != 5) {
                        return;
                    }
                    devices = linkedHashMap.get(position);
                    // Only a visible tab, the first delivery, or tab 0 redraws now. Other tabs
                    // keep the new list and draw it when setUserVisibleHint reports them visible.
                    if (visibleNow || firstLoad || position == 0) {
                        // Clearing firstLoad also turns on the visibility handling in
                        // setUserVisibleHint.
                        firstLoad = false;
                        scheduleRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the refresh so that updateList stops the spinner when the next list is drawn.
        refreshing = true;
        EventMessage normalMessage = new EventMessage();
        normalMessage.type = "device_refresh_list_normal";
        EventBus.getDefault().post(normalMessage);
    }

    private boolean visibleNow;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the first accepted event are ignored, because no list has been
        // received yet.
        if (firstLoad) {
            return;
        }
        if (isVisibleToUser) {
            visibleNow = true;
            // Redraws from the list already held; no new request is sent.
            scheduleRefresh();
        } else {
            visibleNow = false;
        }
    }

    private boolean firstLoad = true;

    @Override
    public void onModifySuccess() {
        ToastUtils.showShort("修改成功");
        onRefresh();
    }

    /**
     * Needs the adapter created in initData; scheduleRefresh checks the views but not the adapter.
     */
    private void updateList() {
        if (refreshing) {
            refreshing = false;
            recyclerView.stopRefresh();
        }
        adapter.setDataList(devices);
        // An empty list puts the state view into one state, and a non-empty list into the other.
        if (devices.size() == 0) {
            stateView.setViewState(10003);
        } else {
            stateView.setViewState(10001);
        }
    }


    /**
     * 安排刷新，延时随意
     */
    private void scheduleRefresh() {
        // The delay runs from 50 to 349 ms. Math.random returns values in [0, 1), so 300 times it
        // stays below 300 before the cast truncates it.
        int delay = (int) (50 + 300 * Math.random());
        new Handler().postDelayed(() -> {
            // The bindings are nulled on unbind, so a delayed run that fires after that skips the
            // update.
            if (recyclerView != null && stateView != null) {
                updateList();
            }
        }, delay);
    }

    @Override
    public void showLoadingDialog() {
        showLoading2();
    }

    @Override
    public void onLoadMore() {

    }

    private boolean refreshing = false;

    @Override
    protected void initData() {
        setupMultiStateView(stateView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        // Load-more is off, which matches the empty onLoadMore.
        recyclerView.setLoadMoreable(false);
        adapter = new DeviceListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemActionListener(new DeviceListAdapter.ItemActionListener() {
            @Override
            public void onStatistics(int position) {
                // 统计
                // The statistics type is set before StatisticsActivity starts.
                UserSession.getInstance().setStatisticsType("1");
                Intent intent = new Intent(context, StatisticsActivity.class);
                Bundle bundle = new Bundle();
                // Sends a one-element JSON array string; for example, id abc becomes ["abc"].
                bundle.putString("dev_ids",
                        "[\"" + devices.get(position).getEqu_devid() + "\"]");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onEdit(int position) {
                // 修改
                DeviceListBean.ContentBean.MaclistBean bean = devices.get(position);
                DevicePopup.getInstance().show(context, stateView, bean.getEqu_name(), bean.getEqu_ip());
                DevicePopup.getInstance().setListener(new DevicePopup.DevicePopupListener() {
                    @Override
                    public void onSelect(String name) {
                        // 修改确认
                        String token = UserSession.getUserToken();
                        // Success comes back through onModifySuccess, which shows a toast and
                        // posts a new refresh request.
                        presenter.modifyDevice(token, bean.getEqu_id(), name);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the popup also opens the device manager screen.
                        startActivity(new Intent(context, DeviceManagerActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }
}
