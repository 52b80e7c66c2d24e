/*
 * Assigns the fragment's mrv and smsv views with type checks when constructed. unbind nulls those
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class PatternSendFragment_ViewBinding implements Unbinder {
  private PatternSendFragment target;

  public PatternSendFragment_ViewBinding(PatternSendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    PatternSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
