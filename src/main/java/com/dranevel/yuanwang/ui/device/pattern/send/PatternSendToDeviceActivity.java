/*
 * Lets the user pick online devices and send one pattern file to them. initData reads the pattern
 * path and size from the launching Intent and the user token, phone, level and mfid from storage,
 * wires the adapter and its check listener, then loads the first page of devices through the
 * presenter. onDevicesLoaded keeps only devices whose status is neither "0" nor "99" and hands
 * that list to the adapter, where row taps and the select-all row both set the checked flags.
 * Tapping send joins the checked devices into a string for the presenter, and a successful send
 * opens TransmitManagerActivity and closes this screen.
 */
package com.dranevel.yuanwang.ui.device.pattern.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import util.ClickGuard;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class PatternSendToDeviceActivity extends BaseActivity<PatternSendPresenter> implements PatternSendView, MultiRecycleView.OnMultiRecycleViewListener {
    private PatternSendDeviceAdapter adapter;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.lin_checked)
    LinearLayout linChecked;
    @BindView(R.id.tv_pattern_name)
    TextView tvPatternName;
    @BindView(R.id.tv_pattern_size)
    TextView tvPatternSize;
    @BindView(R.id.tv_close_tip)
    TextView tvCloseTip;
    @BindView(R.id.lin_tip)
    LinearLayout linTip;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Mirrors the select-all icon; it is set both by the select-all tap and by the adapter's
     * all-checked callback, so row taps keep it in step.
     */
    private boolean isAllChecked = false;
    private String userId = "", uLevel = "", group = "", keyword = "";
    /**
     * Stays 1 because load-more is disabled and onLoadMore is empty, so only the first page of
     * devices is requested.
     */
    private Integer pageNum = 1;
    /**
     * Online devices after filtering; replaced with a new list on every load and passed to the
     * adapter.
     */
    private List<DeviceListBean.ContentBean.MaclistBean> data = new ArrayList<>();
    private String equ_groupID = "";
    private String path = "";
    /**
     * Filled by getSelectedDevices as a side effect and then read by the send call.
     */
    private String selectedDevices = "";
    private String phone = "";
    private String size = "未知大小";

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_send_to_deivce;
    }

    @Override
    protected void onRetry() {
        presenter.loadDeviceList(userId, uLevel, pageNum, null, group, keyword);
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.select_device, true, false, null);
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getStringExtra("pattern_dir") != null) {
            path = getIntent().getStringExtra("pattern_dir");
        }
        if (getIntent() != null && getIntent().getStringExtra("pattern_size") != null) {
            size = getIntent().getStringExtra("pattern_size");
        }
        userId = UserSession.getUserToken();
        phone = SPUtils.getInstance().getString("phone");
        uLevel = SPUtils.getInstance().getString("level");
        equ_groupID = SPUtils.getInstance().getString("mfid");
        // Shows the part after the last backslash: "D:\p\a.dat" gives "a.dat", and a path with no
        // backslash gives lastIndexOf -1, so the whole path is shown.
        tvPatternName.setText(path.substring(path.lastIndexOf("\\") + 1, path.length()));
        tvPatternSize.setText(size);
        setupMultiStateView(smsv);
        mrv.setLoadMoreable(false);
        mrv.setOnMutilRecyclerViewListener(this);
        adapter = new PatternSendDeviceAdapter();
        mrv.setAdapter(adapter);
        // Keeps the send button color and the select-all icon in step with taps on individual
        // rows.
        adapter.setCheckListener(new PatternSendDeviceAdapter.CheckStateListener() {
            @Override
            public void onAnyCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    tvSend.setBackgroundColor(getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void onAllCheckedChanged(boolean isChecked) {
                if (!isChecked) {
                    ivChecked.setBackgroundResource(R.mipmap.ic_uncheck);
                    isAllChecked = false;
                } else {
                    ivChecked.setBackgroundResource(R.mipmap.ic_checked);
                    isAllChecked = true;
                }
            }
        });

        // Runs last so the adapter and its listener exist before any devices arrive.
        onRetry();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        onRetry();
    }

    @OnClick({R.id.lin_checked, R.id.tv_close_tip, R.id.tv_send})
    public void onViewClicked(View view) {
        // A tap that ClickGuard reports as too fast is dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_checked:
                // Flips the select-all state and the send button color first; toggleAllDevices
                // then copies the new state onto every device.
                if (isAllChecked) {
                    ivChecked.setBackgroundResource(R.mipmap.ic_uncheck);
                    tvSend.setBackgroundColor(getResources().getColor(R.color.lightgray));
                    isAllChecked = false;
                } else {
                    ivChecked.setBackgroundResource(R.mipmap.ic_checked);
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    isAllChecked = true;
                }
                toggleAllDevices();
                break;
            case R.id.tv_close_tip:
                linTip.setVisibility(View.GONE);
                break;
            case R.id.tv_send:
                if (data.size() == 0) {
                    ToastUtils.showShort("暂无在线设备");
                } else if ("".equals(getSelectedDevices())) {
                    ToastUtils.showShort("请选择需要发送的设备");
                } else {
                    // equ_groupID, read from the stored mfid, is sent as the id argument.
                    presenter.sendPattern(userId, equ_groupID, selectedDevices, path, phone);
                }
                break;
        }
    }

    /**
     * Does nothing on an empty list; otherwise sets every device to isAllChecked and hands the
     * list back to the adapter to redraw.
     */
    private void toggleAllDevices() {
        if (data.size() > 0) {
            for (int j = 0; j < data.size(); j++) {
                if (isAllChecked) {
                    data.get(j).setCheck(true);
                } else {
                    data.get(j).setCheck(false);
                }
            }
            adapter.setDataList(data);
        }
    }

    @Override
    protected PatternSendPresenter createPresenter() {
        return new PatternSendPresenter(this);
    }

    @Override
    public void onDevicesLoaded(DeviceListBean.ContentBean bean) {
        // A null content leaves the list and the refresh state unchanged.
        if (bean != null) {
            List<DeviceListBean.ContentBean.MaclistBean> deviceData = bean.getMaclist();
            data = new ArrayList<>();
            /*筛选出equstatus不为0和99的设备----在线设备*/
            for (int i = 0; i < deviceData.size(); i++) {
                if (!"0".equals(deviceData.get(i).getEqu_status()) && !"99".equals(deviceData.get(i).getEqu_status())) {
                    data.add(deviceData.get(i));
                }
            }
            // With no online devices the select-all row is hidden, the state view is set to 10003
            // and a toast is shown; otherwise the row comes back and the state is set to 10001.
            if (data.size() == 0) {
                linChecked.setVisibility(View.GONE);
                if (smsv != null) {
                    smsv.setViewState(10003);
                    ToastUtils.showShort("暂无可发送横机，请刷新重试");
                }
            } else {
                linChecked.setVisibility(View.VISIBLE);
                if (smsv != null) {
                    smsv.setViewState(10001);
                }
            }
            mrv.stopRefresh();
            adapter.setDataList(data);
        }
    }

    @Override
    public void onSendSuccess() {
        // Opens the transfer screen with transmit_type 2 in its extras, then finishes this screen.
        Intent transmitIntent = new Intent(PatternSendToDeviceActivity.this, TransmitManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("transmit_type", 2);
        transmitIntent.putExtras(bundle);
        startActivity(transmitIntent);
        PatternSendToDeviceActivity.this.finish();
    }

    /**
     * Builds "devid@name" for each checked device in adapter order, joined by commas; checked
     * devices 7/A and 9/B give "7@A,9@B", and no checked device gives an empty string.
     */
    public String getSelectedDevices() {
        selectedDevices = "";
        int size = adapter.getDataList().size();
        List<DeviceListBean.ContentBean.MaclistBean> beans = adapter.getDataList();
        for (int i = 0; i < size; i++) {
            if (beans.get(i).isCheck()) {
                if ("".equals(selectedDevices)) {
                    selectedDevices = beans.get(i).getEqu_devid() + "@" + beans.get(i).getEqu_name();
                } else {
                    selectedDevices += "," + beans.get(i).getEqu_devid() + "@" + beans.get(i).getEqu_name();
                }
            }
        }
        return selectedDevices;
    }
}
