/*
 * Binds DeviceConfigActivity's two EditText fields from a source view. The constructor looks up
 * both required views and assigns them to the target. unbind clears both fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.statistics.config;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DeviceConfigActivity_ViewBinding implements Unbinder {
    private DeviceConfigActivity target;

    public DeviceConfigActivity_ViewBinding(DeviceConfigActivity target, View source) {
        this.target = target;

        // Butterknife throws if the id is missing or the view is not an EditText. The quoted field
        // name is used in that error message.
        target.etAlram = Utils.findRequiredViewAsType(source, R.id.et_alarm, "field 'etAlram'", EditText.class);
        target.etDowntime = Utils.findRequiredViewAsType(source, R.id.et_downtime, "field 'etDowntime'", EditText.class);
    }

    @Override
    public void unbind() {
        DeviceConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAlram = null;
        target.etDowntime = null;
    }
}
