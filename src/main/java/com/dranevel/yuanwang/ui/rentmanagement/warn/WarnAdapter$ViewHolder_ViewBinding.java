/*
 * Fills the ten view fields of one WarnAdapter row holder from that row's view, so that
 * bindViewHolder can set text, images and visibility on them. The constructor resolves each id
 * inside source with a type check. unbind clears the stored holder and then every field, and it
 * refuses a second call.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class WarnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarnAdapter.ViewHolder target;

  /**
   * source is the row's item view, so ids are looked up within a single row. A row layout that
   * lacks any of these ids, or uses another view type, fails here.
   */
  public WarnAdapter$ViewHolder_ViewBinding(WarnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    target.tvDoneUser = Utils.findRequiredViewAsType(source, R.id.tv_done_user, "field 'tvDoneUser'", TextView.class);
    target.tvDoneTime = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tvDoneTime'", TextView.class);
    target.tvDoneRemark = Utils.findRequiredViewAsType(source, R.id.tv_done_remark, "field 'tvDoneRemark'", TextView.class);
    // linTodoResult is the block that WarnAdapter makes visible only for handled warnings.
    target.linTodoResult = Utils.findRequiredViewAsType(source, R.id.lin_todo_result, "field 'linTodoResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WarnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    // Nulling each field stops the holder from keeping views alive after unbinding.
    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivTips = null;
    target.tvTime = null;
    target.tvTodo = null;
    target.tvDoneUser = null;
    target.tvDoneTime = null;
    target.tvDoneRemark = null;
    target.linTodoResult = null;
  }
}
