/*
 * Binds the three views of a ScheduleDetailTimeAdapter row to its ViewHolder fields by resource
 * id, and clears them again through ButterKnife's Unbinder contract.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ScheduleDetailTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDetailTimeAdapter.ViewHolder target;

  public ScheduleDetailTimeAdapter$ViewHolder_ViewBinding(ScheduleDetailTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the row
    // layout must hold all three.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.tvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tvEtime'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.ivDel = null;
    target.tvStime = null;
    target.tvEtime = null;
  }
}
