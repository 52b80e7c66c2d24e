/*
 * Connects the mrv and smsv fields of ExamineActivity to views found by id in the given root, and
 * fails when either view is missing or has another type. unbind clears both fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device_rent.examine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.smsv = null;
  }
}
