/*
 * Binds DeviceOutputFragment's four annotated views from the inflated layout by id, failing if a
 * required view is missing, and sets them back to null on unbind.
 */
package com.dranevel.yuanwang.ui.device.statistics.output;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceOutputFragment_ViewBinding implements Unbinder {
  private DeviceOutputFragment target;

  public DeviceOutputFragment_ViewBinding(DeviceOutputFragment target, View source) {
    this.target = target;

    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceOutputFragment target = this.target;
    // Clearing target after the first unbind makes any second call throw, rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsv = null;
    target.mrv = null;
    target.tvTotalNum = null;
    target.tvMenu = null;
  }
}
