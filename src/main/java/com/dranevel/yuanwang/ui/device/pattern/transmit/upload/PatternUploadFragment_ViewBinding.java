/*
 * Butter Knife binding for PatternUploadFragment. The constructor finds the mrv and smsv views in
 * the root view and assigns them to the @BindView fields, failing if either view is missing or has
 * another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.upload;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class PatternUploadFragment_ViewBinding implements Unbinder {
  private PatternUploadFragment target;

  public PatternUploadFragment_ViewBinding(PatternUploadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    PatternUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
