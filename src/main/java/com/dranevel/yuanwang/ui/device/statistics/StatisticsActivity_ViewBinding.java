/*
 * Assigns StatisticsActivity's five annotated fields (three radio buttons, the radio group and the
 * frame) from the given view hierarchy by id. findRequiredViewAsType throws when an id is missing
 * or has the wrong type. There are no click bindings here, because the activity registers itself
 * as the radio group's listener. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.dranevel.yuanwang.ui.device.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  /**
   * All five lookups are required, so a layout without any of these ids fails at bind time rather
   * than later.
   */
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    target.deviceRadiobuttonAlram = Utils.findRequiredViewAsType(source, R.id.device_radiobutton_alram, "field 'deviceRadiobuttonAlram'", RadioButton.class);
    target.deviceRadiobuttonDowntime = Utils.findRequiredViewAsType(source, R.id.device_radiobutton_downtime, "field 'deviceRadiobuttonDowntime'", RadioButton.class);
    target.deviceRadiobuttonOutput = Utils.findRequiredViewAsType(source, R.id.device_radiobutton_output, "field 'deviceRadiobuttonOutput'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.deviceFl = Utils.findRequiredViewAsType(source, R.id.device_fl, "field 'deviceFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRadiobuttonAlram = null;
    target.deviceRadiobuttonDowntime = null;
    target.deviceRadiobuttonOutput = null;
    target.radioGroup = null;
    target.deviceFl = null;
  }
}
