/*
 * Binds the stage-time row holder in AddStageActivity by finding its time text and delete icon in
 * the row view, and fails if either id is missing. unbind nulls both fields and throws on a second
 * call, because the first call clears target.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AddStageActivity$TimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddStageActivity.TimeAdapter.ViewHolder target;

  public AddStageActivity$TimeAdapter$ViewHolder_ViewBinding(
      AddStageActivity.TimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddStageActivity.TimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivDel = null;
  }
}
