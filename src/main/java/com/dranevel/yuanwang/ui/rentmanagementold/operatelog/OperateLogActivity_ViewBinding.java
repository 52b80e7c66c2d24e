/*
 * Binds the activity's list and state views by id on construction and nulls them in unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class OperateLogActivity_ViewBinding implements Unbinder {
  private OperateLogActivity target;

  public OperateLogActivity_ViewBinding(OperateLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is of
    // another type.
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    OperateLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.smsv = null;
  }
}
