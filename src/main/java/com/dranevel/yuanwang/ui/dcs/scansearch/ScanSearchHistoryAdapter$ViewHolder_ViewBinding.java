/*
 * Fills the three view fields of a history row's ViewHolder from the row view, and unbind sets
 * them back to null. A second unbind throws, because the first one has already cleared target.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ScanSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanSearchHistoryAdapter.ViewHolder target;

  public ScanSearchHistoryAdapter$ViewHolder_ViewBinding(ScanSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row view passed as source, or the lookup fails.
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvMacId = Utils.findRequiredViewAsType(source, R.id.tv_mac_id, "field 'tvMacId'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanSearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNumber = null;
    target.tvMacId = null;
    target.ivRemove = null;
  }
}
