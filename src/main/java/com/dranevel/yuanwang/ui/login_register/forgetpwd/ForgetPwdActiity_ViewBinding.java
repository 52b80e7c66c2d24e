/*
 * Connects the forgot-password layout to ForgetPwdActiity: each bound field is looked up in the
 * source view and cast, and the area row, code button and commit button each get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the three listeners, and it may run only once per binding.
 */
package com.dranevel.yuanwang.ui.login_register.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class ForgetPwdActiity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ForgetPwdActiity target;

    /**
     * The three clickable views are kept here because unbind nulls the activity's fields before it
     * removes their listeners.
     */
    private View viewLinArea;
    private View viewIdentifyCode;
    private View viewCommit;

    public ForgetPwdActiity_ViewBinding(final ForgetPwdActiity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the layout lacks
        // the id, so a missing view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
        target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
        viewLinArea = view;
        // Clicks pass through this debouncing wrapper before reaching onViewClicked, which then
        // applies its own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCtag = Utils.findRequiredViewAsType(source, R.id.tv_ctag, "field 'tvCtag'", TextView.class);
        target.tvTcode = Utils.findRequiredViewAsType(source, R.id.tv_tcode, "field 'tvTcode'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_identify_code, "field 'btnIdentifyCode' and method 'onViewClicked'");
        target.btnIdentifyCode = Utils.castView(view, R.id.btn_identify_code, "field 'btnIdentifyCode'", Button.class);
        viewIdentifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
        target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActiity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linArea = null;
        target.tvCtag = null;
        target.tvTcode = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnIdentifyCode = null;
        target.etPassword = null;
        target.etRepassword = null;
        target.btnCommit = null;

        viewLinArea.setOnClickListener(null);
        viewLinArea = null;
        viewIdentifyCode.setOnClickListener(null);
        viewIdentifyCode = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
