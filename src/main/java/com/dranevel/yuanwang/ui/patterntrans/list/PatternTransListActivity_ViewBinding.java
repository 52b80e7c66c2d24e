/*
 * Finds the mrv and smsv views by id under the given root view and stores them in the activity's
 * fields. unbind clears both fields and drops the target.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class PatternTransListActivity_ViewBinding implements Unbinder {
  private PatternTransListActivity target;

  public PatternTransListActivity_ViewBinding(PatternTransListActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    PatternTransListActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.smsv = null;
  }
}
