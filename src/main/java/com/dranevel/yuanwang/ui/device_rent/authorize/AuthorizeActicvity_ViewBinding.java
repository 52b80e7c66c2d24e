/*
 * Binds the six view fields of an AuthorizeActicvity and wires both buttons to its onClick; unbind
 * undoes all of this. The two button views are kept in fields so unbind can detach their listeners
 * after the target's fields are cleared.
 */
package com.dranevel.yuanwang.ui.device_rent.authorize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AuthorizeActicvity_ViewBinding implements Unbinder {
    private AuthorizeActicvity target;

    private View submitLoginClickListener;
    private View okClickListener;

    public AuthorizeActicvity_ViewBinding(final AuthorizeActicvity target, View source) {
        this.target = target;

        View view;
        target.ivAuthMain = Utils.findRequiredViewAsType(source, R.id.iv_rent_account_main, "field 'ivAuthMain'", ImageView.class);
        target.ivAuthSucc = Utils.findRequiredViewAsType(source, R.id.iv_rent_login_auth_succ, "field 'ivAuthSucc'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The buttons use findRequiredView followed by castView, because the same View object is
        // also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit_login, "field 'btnSubmitLogin' and method 'onClick'");
        target.btnSubmitLogin = Utils.castView(view, R.id.btn_submit_login, "field 'btnSubmitLogin'", Button.class);
        submitLoginClickListener = view;
        // The debouncing listener passes the clicked view to target.onClick, which switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okClickListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthorizeActicvity target = this.target;
        // Calling unbind twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAuthMain = null;
        target.ivAuthSucc = null;
        target.tvTips = null;
        target.btnSubmitLogin = null;
        target.btnOk = null;
        target.tvError = null;

        // Clearing the listeners releases the anonymous listeners that capture target; nulling the
        // fields alone would leave them attached to the views.
        submitLoginClickListener.setOnClickListener(null);
        submitLoginClickListener = null;
        okClickListener.setOnClickListener(null);
        okClickListener = null;
    }
}
