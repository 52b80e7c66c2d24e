/*
 * Binds OperateDataAty's five view fields to views found by id in the activity layout, checking
 * that each exists and matches its declared class. unbind nulls the same fields so the activity no
 * longer holds the views, and it throws if run twice.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class OperateDataAty_ViewBinding implements Unbinder {
  private OperateDataAty target;

  public OperateDataAty_ViewBinding(OperateDataAty target, View source) {
    this.target = target;

    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartState = Utils.findRequiredViewAsType(source, R.id.tv_part_state, "field 'tvPartState'", TextView.class);
    // mrl must be a MyRecyclerView in the layout; a plain RecyclerView there would fail this type
    // check when binding.
    target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MyRecyclerView.class);
    target.tvPartFactory = Utils.findRequiredViewAsType(source, R.id.tv_part_factory, "field 'tvPartFactory'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateDataAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartState = null;
    target.mrl = null;
    target.tvPartFactory = null;
  }
}
