/*
 * Drives a screen where the user picks a workshop, then a group inside it, ticks devices and saves
 * the ticked set through the presenter. A tap on either selector row opens the shared
 * DeviceGroupPopup when a list is already held, and otherwise asks the presenter for that list. A
 * pick resets the level below it and requests the next level. The presenter answers through the
 * DeviceManagerView callbacks, which store the lists in fields that later taps and the save step
 * read. Saving needs both ids set and a loaded device list.
 */
package com.dranevel.yuanwang.ui.device.manager;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.popupwindow.DeviceGroupPopup;
import com.dranevel.yuanwang.ui.device.workshop_group.WorkshopGroupActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import session.UserSession;
import util.ClickGuard;

public class DeviceManagerActivity extends BaseActivity<DeviceManagerPresenter> implements DeviceManagerView, BaseActivity.MenuItemListener, MultiRecycleView.OnMultiRecycleViewListener {
  @BindView(R.id.lin_work_shop)
  LinearLayout linWorkShop;
  @BindView(R.id.lin_group)
  LinearLayout linGroup;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.mrv)
  MultiRecycleView mrv;
  @BindView(R.id.smsv)
  SimpleMultiStateView smsv;
  @BindView(R.id.tv_workShop)
  TextView tvWorkShop;
  @BindView(R.id.tv_group)
  TextView tvGroup;
  /**
   * 车间id
   */
  private String workshopId;
  /**
   * 组id
   */
  private String groupId;
  /**
   * 组信息
   */
  private List<DeviceGroupsBean.ContentBean> groupList;
  /**
   * 车间信息
   */
  private List<DeviceGroupsBean.ContentBean> workshopList;
  /**
   * Maps each workshop's group1 id to its title; showWorkshops fills it and showGroups reads it to
   * name the workshop in its no-groups toast.
   */
  private HashMap<String, String> workshopNames = new HashMap<>();
  private HashMap<String, String> selectedIds = new HashMap<>();
  /**
   * 设备信息
   */
  private List<DeviceGroupListBean.ContentBean> deviceList;
  /**
   * Token read from UserSession and passed as the first argument of every presenter request; it is
   * read again in initData and after result 1022.
   */
  private String userId;
  private DeviceManagerAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_device_manager;
  }

  @Override
  protected DeviceManagerPresenter createPresenter() {
    return new DeviceManagerPresenter(this);
  }


  @Override
  protected void initView() {
    setupToolbarWithResId(R.string.device_group_title, true, true, this);
    ((SimpleItemAnimator) mrv.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    mrv.setOnMutilRecyclerViewListener(this);
    adapter = new DeviceManagerAdapter();
    mrv.setAdapter(adapter);
  }


  @Override
  protected void initData() {
    userId = UserSession.getUserToken();
    // Only workshops load at start; groups and devices wait for the user's picks.
    presenter.loadWorkshops(userId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1001 is the request code used when the menu opens WorkshopGroupActivity. Only result 1022
    // acts: it clears both picks, the labels and the device rows, then reloads workshops. Result
    // 1021 and any other result leave the screen as it is.
    if (requestCode == 1001) {
      switch (resultCode) {
        case 1021:
          break;
        case 1022:
          workshopId = null;
          groupId = null;
          tvGroup.setText(R.string.text_select_group_title);
          tvWorkShop.setText(getString(R.string.text_select_group_tip));
          userId=UserSession.getUserToken();
          presenter.loadWorkshops(userId);
          adapter.clear();
          break;
        default:
          break;
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_common, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The popup is a shared singleton, so it is dismissed here to keep it from staying open after
    // this screen is gone.
    DeviceGroupPopup.getInstance().dismiss();
  }

  @Override
  public void onMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_manager:
        Intent intent = new Intent(context, WorkshopGroupActivity.class);
        startActivityForResult(intent, 1001);
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.lin_work_shop, R.id.lin_group, R.id.btn_save})
  public void onViewClicked(View view) {
    // Taps that ClickGuard reports as too fast are dropped before any popup opens or any request
    // starts.
    if (ClickGuard.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.lin_work_shop:
        if (workshopList != null && workshopList.size() > 0) {
          DeviceGroupPopup.getInstance().show(context, linWorkShop, getString(R.string.text_select_group_tip), workshopList);
          // The listener is set again on each show, so the shared popup reports picks to this
          // row's handler and not to the group handler set earlier.
          DeviceGroupPopup.getInstance().setListener(new DeviceGroupPopup.DeviceGroupListener() {
            @Override
            public void onItemSelected(int position) {
              tvWorkShop.setText(workshopList.get(position).getTitle());
              workshopId = workshopList.get(position).getGroup1_id();
              // Clearing groupList makes the next group tap reload groups, and the empty groupId
              // blocks saving until a new group is picked.
              groupList = null;
              presenter.loadGroups(userId, workshopId);
              tvGroup.setText(R.string.text_select_group_title);
              groupId = "";
              adapter.clear();
            }
          });
        } else {
          // With no workshops held, the tap only requests them; the popup opens on a later tap,
          // once showWorkshops has stored a non-empty list.
          presenter.loadWorkshops(userId);
        }
        break;
      case R.id.lin_group:
        if (StringUtils.isEmpty(workshopId)) {
          ToastUtils.showShort("请先选择车间");
          return;
        }
        if (groupList != null && groupList.size() > 0) {
          DeviceGroupPopup.getInstance().show(context, linWorkShop, getString(R.string.text_select_group_title), groupList);
          DeviceGroupPopup.getInstance().setListener(new DeviceGroupPopup.DeviceGroupListener() {
            @Override
            public void onItemSelected(int position) {
              tvGroup.setText(groupList.get(position).getTitle());
              groupId = groupList.get(position).getGroup2_id();
              // Nulling deviceList makes a save tap show the loading toast until showDevices
              // delivers the new group's devices.
              deviceList = null;
              presenter.loadDevices(userId, workshopId, groupId);
            }
          });
        } else {
          presenter.loadGroups(userId, workshopId);
        }
        break;
      case R.id.btn_save:
        if (StringUtils.isEmpty(workshopId) || StringUtils.isEmpty(groupId)) {
          ToastUtils.showShort("请先选择车间和组别");
          return;
        }
        submitSelection();
        break;
      default:
        break;
    }
  }
  /**
   * 提交勾选结果
   */
  private void submitSelection() {
    if (deviceList == null) {
      ToastUtils.showShort(R.string.loading);
      return;
    }
    // Joins the ids of rows whose is_checked is "1": with ids 5 and 9 checked the loop builds
    // "5,9," and the cut below makes it "5,9".
    String result = "";
    for (int i = 0; i < deviceList.size(); i++) {
      if ("1".equals(deviceList.get(i).getIs_checked())) {
        result += deviceList.get(i).getId() + ",";
      }
    }
    // The cut runs only when something was appended, so with nothing checked an empty string is
    // sent.
    if (!StringUtils.isEmpty(result)) {
      result = result.substring(0, result.length() - 1);
    }
    presenter.saveDeviceGroups(userId, workshopId, groupId, result);
  }
  @Override
  public void onRefresh() {
    // A refresh needs both ids; without them no request is made, so the spinner is stopped here.
    if (!StringUtils.isEmpty(workshopId) && !StringUtils.isEmpty(groupId)) {
      presenter.loadDevices(userId, workshopId, groupId);
    } else {
      ToastUtils.showShort("请先选择车间和组别");
      mrv.stopRefresh();
    }
  }
  @Override
  public void onLoadMore() {
  }
  @Override
  public void showInfo(String message) {
    ToastUtils.showShort(message);
    // Presenter failures arrive here, so a running pull-to-refresh is ended as well as the message
    // being shown.
    if (mrv.isRefreshing()) {
      mrv.stopRefresh();
    }
  }
  @Override
  public void showError(String message) {
    super.showError(message);
    if (mrv.isRefreshing()) {
      mrv.stopRefresh();
    }
  }

  @Override
  public void showGroups(List<DeviceGroupsBean.ContentBean> data) {
    groupList = data;
    // Only a null list gives the toast, which names the workshop through workshopNames; an empty
    // list is stored without a message, and the next group tap reloads.
    if (data == null) {
      ToastUtils.showShort(String.format("[%s]没有组别，请先添加", workshopNames.get(workshopId)));
    }
  }

  @Override
  public void showDevices(List<DeviceGroupListBean.ContentBean> data) {
    if (data == null) {
      // A null device list is treated as empty, so the size check and the adapter always get a
      // list.
      data = new ArrayList<>();
    }
    // Load-more stays off; each response replaces the whole device list.
    mrv.setLoadMoreable(false);
    deviceList = data;
    if (deviceList.size() > 0) {
      smsv.setViewState(10001);
    } else {
      smsv.setViewState(10003);
    }
    mrv.stopRefresh();
    adapter.setDataList(deviceList);
  }

  @Override
  public void showWorkshops(List<DeviceGroupsBean.ContentBean> data) {
    workshopList = data;
    if (data == null) {
      ToastUtils.showShort("没有车间，请先添加");
    } else {
      // Names are added and never removed, so titles from earlier loads stay in the map when the
      // workshops reload.
      for (DeviceGroupsBean.ContentBean workshop : data) {
        workshopNames.put(workshop.getGroup1_id(), workshop.getTitle());
      }
    }
  }

  @Override
  public void onSaveSuccess() {
    ToastUtils.showShort("保存成功");
    // After a save, the group's devices are requested again, so showDevices replaces the rows with
    // the newly loaded list.
    presenter.loadDevices(userId, workshopId, groupId);
  }
}
