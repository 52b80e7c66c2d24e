/*
 * Looks up each of the seven row views by id under the item's root view and assigns it to the
 * matching field of the ViewHolder. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, and its message names the field using the string argument. unbind sets every field
 * to null and can run only once per binding.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class PatternTransListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatternTransListAdapter.ViewHolder target;

  public PatternTransListAdapter$ViewHolder_ViewBinding(PatternTransListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rtvType = Utils.findRequiredViewAsType(source, R.id.rtv_type, "field 'rtvType'", RoundTextView.class);
    target.rtvStatus = Utils.findRequiredViewAsType(source, R.id.rtv_status, "field 'rtvStatus'", RoundTextView.class);
    target.tvTransTimeAt = Utils.findRequiredViewAsType(source, R.id.tv_trans_time_at, "field 'tvTransTimeAt'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    PatternTransListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtvType = null;
    target.rtvStatus = null;
    target.tvTransTimeAt = null;
    target.tvFileName = null;
    target.tvDetail = null;
    target.tvFinishTime = null;
    target.tvDownload = null;
  }
}
