/*
 * Binds the factory-list row holder inside AddStageActivity. The constructor finds the name text,
 * the current-choice badge and the divider in the row view, and unbind clears them. Each lookup is
 * required, so a row layout missing any of these ids fails at construction. unbind works once;
 * calling it again throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class AddStageActivity$ChangeFactoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddStageActivity.ChangeFactoryAdapter.ViewHolder target;

  public AddStageActivity$ChangeFactoryAdapter$ViewHolder_ViewBinding(
      AddStageActivity.ChangeFactoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvNowChoose = Utils.findRequiredViewAsType(source, R.id.tv_now_choose, "field 'tvNowChoose'", RoundTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AddStageActivity.ChangeFactoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactoryName = null;
    target.tvNowChoose = null;
    target.viewLine = null;
  }
}
