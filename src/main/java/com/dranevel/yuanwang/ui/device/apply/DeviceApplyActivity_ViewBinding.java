/*
 * Binds DeviceApplyActivity's nine view fields to the views in its layout and routes clicks on the
 * close icon, the notice text and the submit button to onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type. It keeps the three clickable views in members
 * so that unbind can detach their listeners. unbind nulls the activity's fields and the listeners,
 * and it may run only once.
 */
package com.dranevel.yuanwang.ui.device.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DeviceApplyActivity_ViewBinding implements Unbinder {
    private DeviceApplyActivity target;

    private View finishView;
    private View applyKnowView;
    private View submitView;

    public DeviceApplyActivity_ViewBinding(final DeviceApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and uses this description in the message;
        // castView then checks the view's class.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        finishView = view;
        // DebouncingOnClickListener ignores any click that arrives before the reset it posts after
        // a click has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This target is the final constructor parameter, not the field that unbind nulls,
                // so the listener keeps pointing at the activity until unbind removes the
                // listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_know, "field 'tvApplyKnow' and method 'onViewClicked'");
        target.tvApplyKnow = Utils.castView(view, R.id.tv_apply_know, "field 'tvApplyKnow'", TextView.class);
        applyKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.etDeviceNum = Utils.findRequiredViewAsType(source, R.id.et_device_num, "field 'etDeviceNum'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvCharNumber = Utils.findRequiredViewAsType(source, R.id.tv_char_number, "field 'tvCharNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceApplyActivity target = this.target;
        // A second unbind call fails here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.tvApplyKnow = null;
        target.etCompanyName = null;
        target.etCompanyAddress = null;
        target.etContact = null;
        target.etDeviceNum = null;
        target.etRemark = null;
        target.tvCharNumber = null;
        target.btnSubmit = null;

        // The clickable views are kept in these members so that their listeners, which hold the
        // activity, can be removed here.
        finishView.setOnClickListener(null);
        finishView = null;
        applyKnowView.setOnClickListener(null);
        applyKnowView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
