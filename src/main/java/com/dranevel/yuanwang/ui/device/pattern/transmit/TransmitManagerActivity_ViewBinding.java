/*
 * Binds the activity's six annotated view fields to views found by id in the given source view,
 * checking each against its expected class. unbind nulls those fields and drops the target
 * reference, so a second unbind call throws.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class TransmitManagerActivity_ViewBinding implements Unbinder {
    private TransmitManagerActivity target;

    public TransmitManagerActivity_ViewBinding(TransmitManagerActivity target, View source) {
        this.target = target;

        // The quoted field description is only used in the exception raised when the id is absent
        // from the layout or the view has another type.
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbCenter = Utils.findRequiredViewAsType(source, R.id.rb_center, "field 'rbCenter'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.reToolbar = Utils.findRequiredViewAsType(source, R.id.re_toolbar, "field 'reToolbar'", Toolbar.class);
        target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TransmitManagerActivity target = this.target;
        // target is cleared on the first unbind, so this guard makes a repeated unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbLeft = null;
        target.rbCenter = null;
        target.rbRight = null;
        target.radioGroup = null;
        target.reToolbar = null;
        target.flMain = null;
    }
}
