/*
 * Fills the four view fields of a DeviceManagerAdapter.ViewHolder from a row view by id, and fails
 * when a required view is missing; unbind sets the fields back to null.
 */
package com.dranevel.yuanwang.ui.device.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DeviceManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceManagerAdapter.ViewHolder target;

  public DeviceManagerAdapter$ViewHolder_ViewBinding(DeviceManagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCheckGroup = Utils.findRequiredViewAsType(source, R.id.iv_checkGroup, "field 'ivCheckGroup'", ImageView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.mTvtile = Utils.findRequiredViewAsType(source, R.id.m_tvtile, "field 'mTvtile'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManagerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckGroup = null;
    target.tvBianHao = null;
    target.linContent = null;
    target.mTvtile = null;
  }
}
