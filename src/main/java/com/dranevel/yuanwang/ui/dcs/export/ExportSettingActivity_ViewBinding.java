/*
 * Connects ExportSettingActivity's annotated view fields to the views of an inflated layout and
 * routes five clickable views to its onClick. The constructor looks each view up by id and casts
 * it to the field's type. For the clickable ones it also installs a DebouncingOnClickListener that
 * forwards the clicked view. Those five views are kept in private fields so that unbind can detach
 * their listeners. unbind also nulls every bound field and the target, and a second call throws.
 */
package com.dranevel.yuanwang.ui.dcs.export;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ExportSettingActivity_ViewBinding implements Unbinder {
    private ExportSettingActivity target;

    /**
     * If an id is missing from source, the lookup fails with the quoted description, so every id
     * used here must exist in the layout passed as source.
     */
    public ExportSettingActivity_ViewBinding(ExportSettingActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are first found as plain Views, so the same reference can be cast into
        // the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_sure_send_email, "field 'btnSureSendEmail' and method 'onClick'");
        target.btnSureSendEmail = Utils.castView(view, R.id.btn_sure_send_email, "field 'btnSureSendEmail'", Button.class);
        sendEmailView = view;
        // Butter Knife's debouncing listener ignores a click that arrives while another click is
        // still pending, then calls doClick. The clicked view's id then picks the case in the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvLastEmailAddr = Utils.findRequiredViewAsType(source, R.id.tv_last_email_addr, "field 'tvLastEmailAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_input_last_email, "field 'tvInputLastEmail' and method 'onClick'");
        target.tvInputLastEmail = Utils.castView(view, R.id.tv_input_last_email, "field 'tvInputLastEmail'", TextView.class);
        lastEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relLastEmail = Utils.findRequiredViewAsType(source, R.id.rel_last_email, "field 'relLastEmail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_download, "field 'btnSureDownload' and method 'onClick'");
        target.btnSureDownload = Utils.castView(view, R.id.btn_sure_download, "field 'btnSureDownload'", Button.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_usb, "field 'tvCloseUsb' and method 'onClick'");
        target.tvCloseUsb = Utils.castView(view, R.id.tv_close_usb, "field 'tvCloseUsb'", TextView.class);
        closeUsbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvUdiskInfo = Utils.findRequiredViewAsType(source, R.id.tv_udisk_info, "field 'tvUdiskInfo'", TextView.class);
        target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_share, "field 'btnSureShare' and method 'onClick'");
        target.btnSureShare = Utils.castView(view, R.id.btn_sure_share, "field 'btnSureShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExportSettingActivity target = this.target;
        // this.target is cleared before the fields are nulled, so a repeated unbind hits the
        // exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSureSendEmail = null;
        target.etEmail = null;
        target.tvLastEmailAddr = null;
        target.tvInputLastEmail = null;
        target.relLastEmail = null;
        target.btnSureDownload = null;
        target.tvCloseUsb = null;
        target.tvUdiskInfo = null;
        target.linStatus = null;
        target.btnSureShare = null;

        // Removing the listeners leaves the views with no reference to the anonymous classes that
        // hold the target.
        sendEmailView.setOnClickListener(null);
        sendEmailView = null;
        lastEmailView.setOnClickListener(null);
        lastEmailView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        closeUsbView.setOnClickListener(null);
        closeUsbView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }

    /**
     * Set only in the constructor and read only by unbind.
     */
    private View sendEmailView;
    private View lastEmailView;
    private View downloadView;
    private View closeUsbView;
    private View shareView;
}
