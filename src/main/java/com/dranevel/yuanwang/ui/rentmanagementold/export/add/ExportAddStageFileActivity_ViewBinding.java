/*
 * Butter Knife binding for ExportAddStageFileActivity. It looks up each annotated view in the
 * source view, assigns it to the activity's field, and attaches a click listener on the five
 * clickable views that forwards to target.onClick. It keeps those five views so unbind can detach
 * their listeners and clear every bound field. unbind may run only once; a second call throws.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ExportAddStageFileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; the null check on the next unbind makes repeat calls fail fast.
     */
    private ExportAddStageFileActivity target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners later.
     */
    private View viewSendEmail;
    private View viewInputLastEmail;
    private View viewDownload;
    private View viewCloseUsb;
    private View viewShare;

    @UiThread
    public ExportAddStageFileActivity_ViewBinding(final ExportAddStageFileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without one of
        // these views fails at bind time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.btn_sure_sendEmail, "field 'btnSureSendEmail' and method 'onClick'");
        target.btnSureSendEmail = Utils.castView(view, R.id.btn_sure_sendEmail, "field 'btnSureSendEmail'", Button.class);
        viewSendEmail = view;
        // Butter Knife's debouncing listener ignores further clicks until its reset is posted back
        // to the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in one step; a view of the wrong type
        // makes findRequiredViewAsType throw.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvLastEmailAddr = Utils.findRequiredViewAsType(source, R.id.tv_last_email_addr, "field 'tvLastEmailAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_inputLastEmail, "field 'tvInputLastEmail' and method 'onClick'");
        target.tvInputLastEmail = Utils.castView(view, R.id.tv_inputLastEmail, "field 'tvInputLastEmail'", TextView.class);
        viewInputLastEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relLastEmail = Utils.findRequiredViewAsType(source, R.id.rel_last_email, "field 'relLastEmail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_download, "field 'btnSureDownload' and method 'onClick'");
        target.btnSureDownload = Utils.castView(view, R.id.btn_sure_download, "field 'btnSureDownload'", Button.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relT = Utils.findRequiredViewAsType(source, R.id.rel_t, "field 'relT'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_close_usb, "field 'tvCloseUsb' and method 'onClick'");
        target.tvCloseUsb = Utils.castView(view, R.id.tv_close_usb, "field 'tvCloseUsb'", TextView.class);
        viewCloseUsb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUdiskInfo = Utils.findRequiredViewAsType(source, R.id.tv_udisk_info, "field 'tvUdiskInfo'", TextView.class);
        target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_share, "field 'btnSureShare' and method 'onClick'");
        target.btnSureShare = Utils.castView(view, R.id.btn_sure_share, "field 'btnSureShare'", Button.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportAddStageFileActivity target = this.target;
        // Unbinding twice throws, since target has already been set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSureSendEmail = null;
        target.etEmail = null;
        target.tvLastEmailAddr = null;
        target.tvInputLastEmail = null;
        target.relLastEmail = null;
        target.btnSureDownload = null;
        target.relT = null;
        target.tvCloseUsb = null;
        target.tvUdiskInfo = null;
        target.linStatus = null;
        target.btnSureShare = null;

        // Removing the listeners stops views that are still alive from calling onClick on a
        // destroyed activity.
        viewSendEmail.setOnClickListener(null);
        viewSendEmail = null;
        viewInputLastEmail.setOnClickListener(null);
        viewInputLastEmail = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewCloseUsb.setOnClickListener(null);
        viewCloseUsb = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
