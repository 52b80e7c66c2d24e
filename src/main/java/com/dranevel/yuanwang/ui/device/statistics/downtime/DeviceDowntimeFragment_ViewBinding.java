/*
 * Butter Knife binding for the fragment. The constructor finds four required views in the inflated
 * layout by id and assigns them to the fragment's fields, failing with the quoted field name when
 * a view is missing or of the wrong type. unbind clears those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.statistics.downtime;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceDowntimeFragment_ViewBinding implements Unbinder {
  private DeviceDowntimeFragment target;

  @UiThread
  public DeviceDowntimeFragment_ViewBinding(DeviceDowntimeFragment target, View source) {
    this.target = target;

    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDowntimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsv = null;
    target.mrv = null;
    target.tvTotalNum = null;
    target.tvMenu = null;
  }
}
