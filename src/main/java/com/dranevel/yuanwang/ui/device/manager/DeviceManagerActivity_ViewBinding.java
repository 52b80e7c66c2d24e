/*
 * Wires DeviceManagerActivity's view fields to the views in its layout, and routes clicks on the
 * workshop row, the group row and the save button to onViewClicked. The constructor looks up each
 * required view by id and casts it to its field type. unbind reverses this by nulling the fields
 * and detaching the three click listeners.
 */
package com.dranevel.yuanwang.ui.device.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private DeviceManagerActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLinWorkShop;
  private View viewLinGroup;
  private View viewBtnSave;

  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_work_shop, "field 'linWorkShop' and method 'onViewClicked'");
    target.linWorkShop = Utils.castView(view, R.id.lin_work_shop, "field 'linWorkShop'", LinearLayout.class);
    viewLinWorkShop = view;
    // DebouncingOnClickListener drops quick repeat taps before onViewClicked, which also checks
    // ClickGuard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_group, "field 'linGroup' and method 'onViewClicked'");
    target.linGroup = Utils.castView(view, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    viewLinGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    target.tvWorkShop = Utils.findRequiredViewAsType(source, R.id.tv_workShop, "field 'tvWorkShop'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWorkShop = null;
    target.linGroup = null;
    target.btnSave = null;
    target.mrv = null;
    target.smsv = null;
    target.tvWorkShop = null;
    target.tvGroup = null;

    viewLinWorkShop.setOnClickListener(null);
    viewLinWorkShop = null;
    viewLinGroup.setOnClickListener(null);
    viewLinGroup = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
