/*
 * Connects DeviceAllocateActivity's @BindView fields and its onViewClicked handler to the
 * activity's layout. The constructor looks up ten views. For the four clickable ones (workshop
 * row, group row, all-devices text, save button), it installs a DebouncingOnClickListener that
 * forwards to onViewClicked and keeps a reference to the view. unbind nulls the fields, removes
 * those four listeners through the kept references, and can run only once.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceAllocateActivity_ViewBinding implements Unbinder {
  private DeviceAllocateActivity target;

  /**
   * Kept apart from the target's fields, because unbind nulls those fields first and still needs
   * these views to remove their click listeners.
   */
  private View linWorkShopView;
  private View linGroupView;
  private View tvAllDeviceView;
  private View btnSaveView;

  /**
   * A missing or wrongly typed view makes the constructor throw, with a message naming the field
   * and, for clickable views, the onViewClicked method.
   */
  public DeviceAllocateActivity_ViewBinding(DeviceAllocateActivity target, View source) {
    this.target = target;

    View view;
    target.ivImageHeader = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'ivImageHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWorkShop = Utils.findRequiredViewAsType(source, R.id.tv_work_shop, "field 'tvWorkShop'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lin_work_shop, "field 'linWorkShop' and method 'onViewClicked'");
    target.linWorkShop = Utils.castView(view, R.id.lin_work_shop, "field 'linWorkShop'", LinearLayout.class);
    linWorkShopView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, on top
    // of the activity's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_group, "field 'linGroup' and method 'onViewClicked'");
    target.linGroup = Utils.castView(view, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    linGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_device, "field 'tvAllDevice' and method 'onViewClicked'");
    target.tvAllDevice = Utils.castView(view, R.id.tv_all_device, "field 'tvAllDevice'", TextView.class);
    tvAllDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    DeviceAllocateActivity target = this.target;
    // A second unbind throws instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageHeader = null;
    target.tvNickName = null;
    target.tvWorkShop = null;
    target.linWorkShop = null;
    target.tvGroup = null;
    target.linGroup = null;
    target.tvAllDevice = null;
    target.btnSave = null;
    target.mrv = null;
    target.smsv = null;

    // Clearing each click listener removes the view's reference to the listener, and through it to
    // the activity, before the stored view is dropped.
    linWorkShopView.setOnClickListener(null);
    linWorkShopView = null;
    linGroupView.setOnClickListener(null);
    linGroupView = null;
    tvAllDeviceView.setOnClickListener(null);
    tvAllDeviceView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
