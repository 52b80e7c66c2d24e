/*
 * Binds the six views of the time popup layout onto a PopCustomTimeTool by id, and clears them
 * again on unbind. Every lookup is required, so a layout missing any of the ids fails during
 * construction. unbind works once; a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PopCustomTimeTool_ViewBinding implements Unbinder {
  private PopCustomTimeTool target;

  public PopCustomTimeTool_ViewBinding(PopCustomTimeTool target, View source) {
    this.target = target;

    // Each view is cast to the field's declared type; the quoted field name appears in the error
    // when a view is missing.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PopCustomTimeTool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvCancle = null;
    target.tvSure = null;
  }
}
