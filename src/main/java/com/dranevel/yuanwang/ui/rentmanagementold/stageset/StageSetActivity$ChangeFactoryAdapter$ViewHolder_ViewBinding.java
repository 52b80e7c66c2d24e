/*
 * Binds the three views of one factory row in the factory-choice list: the constructor looks each
 * id up under the row's source view and stores it in the holder's fields, and unbind() clears them
 * again. Every lookup is required, so a row layout missing any of these ids fails when the row is
 * bound.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.stageset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class StageSetActivity$ChangeFactoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StageSetActivity.ChangeFactoryAdapter.ViewHolder target;

  public StageSetActivity$ChangeFactoryAdapter$ViewHolder_ViewBinding(
      StageSetActivity.ChangeFactoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvNowChoose = Utils.findRequiredViewAsType(source, R.id.tv_now_choose, "field 'tvNowChoose'", RoundTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    StageSetActivity.ChangeFactoryAdapter.ViewHolder target = this.target;
    // A second unbind is an error: the first call nulls target, so a repeat call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactoryName = null;
    target.tvNowChoose = null;
    target.viewLine = null;
  }
}
