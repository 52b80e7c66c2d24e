/*
 * Lists rent devices page by page, filtered by the intent's customer and status. onRefresh and
 * onLoadMore set pageNum and isRefresh before each request to DevicePresenter. The answer comes
 * back either through showDevices, which replaces the list on a refresh and appends on load-more,
 * or through showError. isRefresh therefore tells both callbacks which kind of request they are
 * answering.
 */
package com.dranevel.yuanwang.ui.rentmanagement.device;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentDeviceBean;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import config.PageConfig;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

/**
 * @Description : 设备管理-设备列表. Extras: rent_status (2 overdue, 0 free, absent = all), user_id and
 * nick_name (one customer's devices).
 */
public class DeviceActivity extends BaseActivity<DevicePresenter> implements DeviceView, MultiRecycleView.OnMultiRecycleViewListener {

    private MultiRecycleView mrv;
    private SimpleMultiStateView smsv;
    private DeviceAdapter adapter;
    private List<RentDeviceBean.Content> devices = new ArrayList<>();
    private Integer rentStatus, pageNum = 1;
    private String userId;
    private boolean isRefresh = true;

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_device;
    }

    @Override
    protected void initView() {
        int status = getIntent().getIntExtra("rent_status", -1);
        // The missing-extra default -1 becomes null, so the request carries no status filter.
        rentStatus = status == -1 ? null : status;
        userId = getIntent().getStringExtra("user_id");
        String nickName = getIntent().getStringExtra("nick_name");
        // A nick name wins over status. Without a nick name, 2 and 0 pick their own titles, and
        // any other value, such as 1 or the missing -1, gives "全部设备".
        setupToolbar(!StringUtils.isEmpty(nickName) ? nickName + "的设备" : status == 2 ? "逾期设备" : status == 0 ? "空闲设备" : "全部设备", true, false, null);
        mrv = findViewById(R.id.mrv);
        smsv = findViewById(R.id.smsv);
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
    }

    @Override
    protected void initData() {
        adapter = new DeviceAdapter();
        mrv.setAdapter(adapter);
        onRefresh();
    }

    @Override
    protected void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        isRefresh = true;
        presenter.loadDevices(UserSession.getUserToken(), userId, rentStatus, pageNum, PageConfig.DEFAULT_PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        isRefresh = false;
        presenter.loadDevices(UserSession.getUserToken(), userId, rentStatus, pageNum, PageConfig.DEFAULT_PAGE_SIZE);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // A failed load-more rolls the page back, so the next onLoadMore asks for the same page
        // again. For example, if page 3 fails, pageNum returns to 2 and the next scroll requests
        // 3.
        if (!isRefresh && pageNum > 1) pageNum--;
        mrv.stopRefresh();
        mrv.stopLoadMore();
    }

    @Override
    public void showDevices(List<RentDeviceBean.Content> contents) {
        // A null page counts as empty, which also ends load-more below.
        if (contents == null) contents = new ArrayList<>();
        if (isRefresh) {
            mrv.stopRefresh();
            // Load-more is switched back on after every refresh, because an earlier short page may
            // have switched it off.
            mrv.setLoadMoreable(true);
            // The page's own list object becomes devices, and later pages are appended to it.
            devices = contents;
            // One state is shown when the first page has rows and another when it is empty.
            smsv.setViewState(contents.size() > 0 ? 10001 : 10003);
        } else {
            mrv.stopLoadMore();
            devices.addAll(contents);
        }
        // A short page is the last one.
        if (contents.size() < PageConfig.DEFAULT_PAGE_SIZE) mrv.setLoadMoreable(false);
        adapter.setDataList(devices);
    }
}
