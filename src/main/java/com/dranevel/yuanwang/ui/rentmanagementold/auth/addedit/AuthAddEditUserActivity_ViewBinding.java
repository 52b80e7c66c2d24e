/*
 * Puts the authorization form's seven views into AuthAddEditUserActivity's fields and sends submit
 * clicks to its no-argument onClick. unbind removes all of this again. Every lookup is required,
 * so a layout missing any of these ids throws with the quoted field name. Only the submit button
 * gets a listener, so it is the one view the binding keeps.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class AuthAddEditUserActivity_ViewBinding implements Unbinder {
    private AuthAddEditUserActivity target;
    private View btnSubmitView;

    public AuthAddEditUserActivity_ViewBinding(final AuthAddEditUserActivity authAddEditUserActivity, View view) {
        this.target = authAddEditUserActivity;
        authAddEditUserActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", MyEditText.class);
        authAddEditUserActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", MyEditText.class);
        authAddEditUserActivity.rbNormal = Utils.findRequiredViewAsType(view, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        authAddEditUserActivity.rbAdmin = Utils.findRequiredViewAsType(view, R.id.rb_admin, "field 'rbAdmin'", RadioButton.class);
        View btnSubmitView = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        authAddEditUserActivity.btnSubmit = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.btnSubmitView = btnSubmitView;
        // The debouncing listener drops a second tap that comes before the first has been handled,
        // so one quick double tap calls onClick once.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                authAddEditUserActivity.onClick();
            }
        });
        authAddEditUserActivity.tvFactoryName = Utils.findRequiredViewAsType(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        authAddEditUserActivity.rgMain = Utils.findRequiredViewAsType(view, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    }

    /**
     * Throws if called a second time. It clears every bound field and then removes the submit
     * listener, after which the activity's view fields read as null.
     */
    @Override
    public void unbind() {
        AuthAddEditUserActivity authAddEditUserActivity = this.target;
        if (authAddEditUserActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        authAddEditUserActivity.etPhone = null;
        authAddEditUserActivity.etName = null;
        authAddEditUserActivity.rbNormal = null;
        authAddEditUserActivity.rbAdmin = null;
        authAddEditUserActivity.btnSubmit = null;
        authAddEditUserActivity.tvFactoryName = null;
        authAddEditUserActivity.rgMain = null;
        this.btnSubmitView.setOnClickListener(null);
        this.btnSubmitView = null;
    }
}
