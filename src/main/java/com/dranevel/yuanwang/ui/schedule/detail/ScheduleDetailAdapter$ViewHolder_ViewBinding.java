/*
 * Fills one schedule row's date text, delete icon, nested range list and add-time control from the
 * row view, and clears them again in unbind. The lookups fail when a view is absent or of the
 * wrong type, and unbind throws if the bindings were already cleared.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class ScheduleDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDetailAdapter.ViewHolder target;

  public ScheduleDetailAdapter$ViewHolder_ViewBinding(ScheduleDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.mrvItem = Utils.findRequiredViewAsType(source, R.id.mrv_item, "field 'mrvItem'", MyRecyclerView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the check above.
    this.target = null;

    target.tvDate = null;
    target.ivDel = null;
    target.mrvItem = null;
    target.tvAddTime = null;
  }
}
