/*
 * Fills the six view fields of DetailAdapter.ViewHolder from a row's view by id, and nulls them
 * all again in unbind. A single instance serves a single holder and can be unbound only once.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the row layout lacks that id or its view has a
   * different type.
   */
  public DetailAdapter$ViewHolder_ViewBinding(DetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    target.tvOverdueMark = Utils.findRequiredViewAsType(source, R.id.tv_overdue_mark, "field 'tvOverdueMark'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_exp_date, "field 'tvExpDate'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceImg = null;
    target.tvOverdueMark = null;
    target.tvDeviceCode = null;
    target.tvExpDate = null;
    target.tvTips = null;
    target.ivPosition = null;
  }
}
