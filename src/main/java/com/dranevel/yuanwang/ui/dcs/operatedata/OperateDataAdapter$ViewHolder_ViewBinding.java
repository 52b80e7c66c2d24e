/*
 * Fills the four view fields of an OperateDataAdapter.ViewHolder from one row of the item layout,
 * checking that each view exists and has the expected type. unbind nulls them again. The binding
 * holds the holder as target until unbind, which may run only once; a second call throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.JustifyTextView;

public class OperateDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperateDataAdapter.ViewHolder target;

  public OperateDataAdapter$ViewHolder_ViewBinding(OperateDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // findRequiredViewAsType also casts, so a layout view of another class fails here rather than
    // at first use.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", JustifyTextView.class);
  }

  @Override
  public void unbind() {
    OperateDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.ivDot = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
