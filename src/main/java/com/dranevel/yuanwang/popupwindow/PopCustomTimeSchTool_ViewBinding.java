/*
 * Assigns the six view fields of a PopCustomTimeSchTool by id from a source view, and unbind sets
 * them back to null. unbind works once only: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PopCustomTimeSchTool_ViewBinding implements Unbinder {
  private PopCustomTimeSchTool target;

  /**
   * Every lookup is required, so if the layout lacks an id or holds a view of a different type,
   * the constructor fails instead of leaving a field null.
   */
  public PopCustomTimeSchTool_ViewBinding(PopCustomTimeSchTool target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PopCustomTimeSchTool target = this.target;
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
