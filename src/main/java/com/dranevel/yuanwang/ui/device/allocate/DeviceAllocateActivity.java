/*
 * Lets a user be assigned devices. The screen shows the user from intent extras, loads a device
 * list filtered by workshop and group, and saves the checked devices. The workshop and group lists
 * are fetched lazily: a tap on a selector whose list is still empty only requests it, and a later
 * tap opens the shared DeviceGroupPopup. Choosing a workshop requests its groups and resets the
 * group, and choosing a group reloads the devices. workShopId, groupId and userId are shared by
 * every load and by the save call, and each request reads them at the moment it is made.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import options.GlideRequestOptions;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.popupwindow.DeviceGroupPopup;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import util.ClickGuard;
import me.xdj.view.SimpleMultiStateView;
import session.UserSession;

public class DeviceAllocateActivity extends BaseActivity<DeviceAllocatePresenter> implements DeviceAllocateView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.iv_image_header)
    ImageView ivImageHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_work_shop)
    TextView tvWorkShop;
    @BindView(R.id.lin_work_shop)
    LinearLayout linWorkShop;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.lin_group)
    LinearLayout linGroup;
    @BindView(R.id.tv_all_device)
    TextView tvAllDevice;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    /**
     * Stored by showGroups and showSubGroups; while they are null or empty, a tap on the matching
     * selector fetches them instead of opening the popup.
     */
    private List<DeviceGroupsBean.ContentBean> workShopList;
    private List<DeviceGroupsBean.ContentBean> groupList;
    /**
     * Latest list passed to showDevices; the save button reads the is_checked flags from these
     * beans.
     */
    private List<DeviceGroupListBean.ContentBean> deviceGroupList;
    private DeviceAllocateAdapter adapter;
    /**
     * workShopId and groupId start as null and are set to "" by the all-devices reset;
     * StringUtils.isEmpty treats both values alike.
     */
    private String workShopId, groupId, userId, token, headImg, nickName;


    @Override
    public void onRefresh() {
        token = UserSession.getUserToken();
        presenter.loadDevices(token, workShopId, groupId, userId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showError(String errorMsg) {
        // Ends the refresh state so it does not stay on after a failed load.
        super.showError(errorMsg);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_allocate;
    }

    @Override
    protected DeviceAllocatePresenter createPresenter() {
        return new DeviceAllocatePresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.text_allocate_device, true, false, null);

        //去除调用notifyDataSetChange()导致item刷新时闪烁的现象
        SimpleItemAnimator animator = (SimpleItemAnimator) mrv.getRecyclerView().getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mrv.setOnMutilRecyclerViewListener(this);
        adapter = new DeviceAllocateAdapter();
        mrv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Result code 1002 is set at the start, so the calling screen receives it however this
        // activity closes.
        setResult(1002);

        token = UserSession.getUserToken();
        // Each extra is copied only when present; a missing nick name leaves the text empty, and a
        // missing head image makes Glide show the default avatar.
        if (getIntent() != null && getIntent().getStringExtra("user_id") != null)
            userId = getIntent().getStringExtra("user_id");
        if (getIntent() != null && getIntent().getStringExtra("nick_name") != null)
            nickName = getIntent().getStringExtra("nick_name");
        if (getIntent() != null && getIntent().getStringExtra("head_img") != null)
            headImg = getIntent().getStringExtra("head_img");
        tvNickName.setText(nickName);
        Glide.with(context).load(headImg)
                .apply(GlideRequestOptions.centerCropTransform())
                .apply(GlideRequestOptions.placeholderOf(R.drawable.ic_default_avatar))
                .apply(GlideRequestOptions.errorOf(R.drawable.ic_default_avatar))
                .into(ivImageHeader);
        //请求设备列表
        presenter.loadDevices(token, workShopId, groupId, userId);
    }

    @Override
    public void showGroups(List<DeviceGroupsBean.ContentBean> groupList) {
        workShopList = groupList;
    }

    @Override
    public void showSubGroups(List<DeviceGroupsBean.ContentBean> groupList) {
        this.groupList = groupList;
    }

    //加载设备
    @Override
    public void showDevices(List<DeviceGroupListBean.ContentBean> deviceGroupList) {
        // A null list is replaced with an empty one, so the state view and the adapter always
        // receive a list.
        if (deviceGroupList == null)
            deviceGroupList = new ArrayList<>();
        mrv.setLoadMoreable(false);
        this.deviceGroupList = deviceGroupList;
        // A non-empty list switches smsv to state 10001. An empty one switches to 10003 and writes
        // "车间暂无数据，请重新选择" (no data for this workshop, please choose again) into that state's
        // tv_empty view, which must exist in its layout.
        if (this.deviceGroupList.size() > 0) {
            smsv.setViewState(10001);
        } else {
            smsv.setViewState(10003);
            TextView textView = (TextView) smsv.getCurrentView().findViewById(R.id.tv_empty);
            textView.setText("车间暂无数据，请重新选择");
        }
        mrv.stopRefresh();
        adapter.setDataList(this.deviceGroupList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is one shared instance from getInstance, so it is dismissed here so that it
        // does not stay on screen after this activity.
        DeviceGroupPopup.getInstance().dismiss();
    }

    /**
     * 分配成功
     */
    @Override
    public void onAllocateSuccess() {
        ToastUtils.showShort("保存成功");
        finish();
    }

    @OnClick({R.id.lin_work_shop, R.id.lin_group, R.id.tv_all_device, R.id.btn_save})
    public void onViewClicked(View view) {
        // ClickGuard.isFastClick drops rapid repeat taps on all four buttons before any request is
        // made.
        if (ClickGuard.isFastClick())
            return;
        token = UserSession.getUserToken();
        switch (view.getId()) {
            case R.id.lin_work_shop://车间
                // The first tap with no workshops only starts loadDeviceGroups. showGroups just
                // stores the result, so the popup opens on the next tap.
                if (workShopList == null || workShopList.size() == 0) {
                    presenter.loadDeviceGroups(token);
                } else {
                    DeviceGroupPopup.getInstance().show(context, linWorkShop, getString(R.string.text_choose_workshop), workShopList);
                    // The listener is set on the shared popup after show, replacing any earlier
                    // listener, so a selection goes to the selector that opened it last.
                    DeviceGroupPopup.getInstance().setListener(new DeviceGroupPopup.DeviceGroupListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // 选择车间后，请求小组列表
                            tvWorkShop.setText(workShopList.get(position).getTitle());
                            // workShopId is set before loadSubGroups so that later group loads and
                            // the save call use it. The device list is then cleared, and no device
                            // load starts until a group is chosen or the list is refreshed.
                            workShopId = workShopList.get(position).getGroup1_id();
                            presenter.loadSubGroups(token, workShopId);
                            // 清除小组选项
                            tvGroup.setText(R.string.text_choose_group);
                            groupId = "";
                            adapter.clear();
                        }
                    });
                }
                break;

            case R.id.lin_group://小组
                //检查车间是否选择
                if (StringUtils.isEmpty(workShopId)) {
                    ToastUtils.showShort("请先选择车间");
                    return;
                }
                if (groupList == null || groupList.size() <= 0) {
                    presenter.loadSubGroups(token, workShopId);
                } else {
                    DeviceGroupPopup.getInstance().show(context, linWorkShop, getString(R.string.text_choose_group), groupList);
                    DeviceGroupPopup.getInstance().setListener(new DeviceGroupPopup.DeviceGroupListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // 获取选择之后的小组id
                            tvGroup.setText(groupList.get(position).getTitle());
                            groupId = groupList.get(position).getGroup2_id();
                            presenter.loadDevices(token, workShopId, groupId, userId);
                        }
                    });
                }
                break;
            case R.id.tv_all_device://全部设备
                //重置workshopId和groupId,刷新所有设备
                if (StringUtils.isEmpty(workShopId) && StringUtils.isEmpty(groupId)) {
                    return;
                }
                workShopId = "";
                groupId = "";
                tvWorkShop.setText(R.string.text_choose_workshop);
                tvGroup.setText(R.string.text_choose_group);
                presenter.loadDevices(token, workShopId, groupId, userId);
                break;
            case R.id.btn_save://保存
                // Save does nothing until a device list has arrived.
                if (deviceGroupList == null) {
                    break;
                }
                String deviceIds = "";
                // Joins the ids of entries whose is_checked is "1" with commas, then drops the
                // trailing comma: checked ids 3 and 7 give "3,7," and then "3,7". With nothing
                // checked, deviceIds stays "" and allocateDevices is still called with it.
                for (int i = 0; i < deviceGroupList.size(); i++) {
                    if ("1".equals(deviceGroupList.get(i).getIs_checked())) {
                        deviceIds = deviceIds + deviceGroupList.get(i).getId() + ",";
                    }
                }
                if (!StringUtils.isEmpty(deviceIds)) {
                    deviceIds = deviceIds.substring(0, deviceIds.length() - 1);
                }
                presenter.allocateDevices(token, workShopId, groupId, deviceIds, userId);
                break;
        }
    }


}
