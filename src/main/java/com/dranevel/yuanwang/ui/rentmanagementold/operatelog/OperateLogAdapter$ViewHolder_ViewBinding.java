/*
 * Fills the four text fields of an operate-log row holder from the row view, and clears them in
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.JustifyTextView;

public class OperateLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperateLogAdapter.ViewHolder target;

  public OperateLogAdapter$ViewHolder_ViewBinding(OperateLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    // The layout's tv_content view must be a JustifyTextView, because the adapter calls
    // setAdaptiveText on it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", JustifyTextView.class);
  }

  @Override
  public void unbind() {
    OperateLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the null check above.
    this.target = null;

    target.tvOperator = null;
    target.tvTime = null;
    target.tvFactory = null;
    target.tvContent = null;
  }
}
