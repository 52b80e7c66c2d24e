/*
 * Looks up the fragment's four required views in the given root and assigns them to its smsv, mrv,
 * tvTotalNum and tvMenu fields, failing if a view is missing or of the wrong type; unbind sets
 * those fields back to null.
 */
package com.dranevel.yuanwang.ui.device.statistics.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceAlarmFragment_ViewBinding implements Unbinder {
  private DeviceAlarmFragment target;

  public DeviceAlarmFragment_ViewBinding(DeviceAlarmFragment target, View source) {
    this.target = target;

    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAlarmFragment target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsv = null;
    target.mrv = null;
    target.tvTotalNum = null;
    target.tvMenu = null;
  }
}
