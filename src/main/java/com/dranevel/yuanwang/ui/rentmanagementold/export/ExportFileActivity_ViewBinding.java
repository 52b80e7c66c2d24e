/*
 * Connects ExportFileActivity to its layout. The constructor looks up eleven views by id and
 * stores them in the activity's fields. For five of them it installs a DebouncingOnClickListener
 * that forwards to ExportFileActivity.onClick, and it also keeps those five views here so unbind
 * can detach their listeners. unbind may run only once; it clears the activity fields and the
 * listeners so the views no longer hold the activity.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export;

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

public class ExportFileActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private ExportFileActivity target;

    /**
     * The five clickable views, held only so unbind can remove their click listeners.
     */
    private View view2131296434;
    private View view2131297621;
    private View view2131296432;
    private View view2131297525;
    private View view2131296435;

    /**
     * Each findRequired call fails with the given description if the layout lacks the id, so a
     * missing or wrongly typed view is reported at bind time rather than later as a
     * NullPointerException.
     */
    public ExportFileActivity_ViewBinding(final ExportFileActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSureSendEmail, "field 'btnSureSendEmail' and method 'onClick'");
        target.btnSureSendEmail = Utils.castView(view, R.id.btnSureSendEmail, "field 'btnSureSendEmail'", Button.class);
        view2131296434 = view;
        // Clicks pass through DebouncingOnClickListener, which filters rapid repeats before
        // onClick, which switches on the view id; the same pattern repeats for each clickable
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are bound with findRequiredViewAsType, which looks up the
        // view and checks its type in one step.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.tvLastEmailAddr = Utils.findRequiredViewAsType(source, R.id.tvLastEmailAddr, "field 'tvLastEmailAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvInputLastEmail, "field 'tvInputLastEmail' and method 'onClick'");
        target.tvInputLastEmail = Utils.castView(view, R.id.tvInputLastEmail, "field 'tvInputLastEmail'", TextView.class);
        view2131297621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relLastEmail = Utils.findRequiredViewAsType(source, R.id.relLastEmail, "field 'relLastEmail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSureDownload, "field 'btnSureDownload' and method 'onClick'");
        target.btnSureDownload = Utils.castView(view, R.id.btnSureDownload, "field 'btnSureDownload'", Button.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relT = Utils.findRequiredViewAsType(source, R.id.relT, "field 'relT'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCloseUsb, "field 'tvCloseUsb' and method 'onClick'");
        target.tvCloseUsb = Utils.castView(view, R.id.tvCloseUsb, "field 'tvCloseUsb'", TextView.class);
        view2131297525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUdiskInfo = Utils.findRequiredViewAsType(source, R.id.tvUdiskInfo, "field 'tvUdiskInfo'", TextView.class);
        target.linStatus = Utils.findRequiredViewAsType(source, R.id.linStatus, "field 'linStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSureShare, "field 'btnSureShare' and method 'onClick'");
        target.btnSureShare = Utils.castView(view, R.id.btnSureShare, "field 'btnSureShare'", Button.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExportFileActivity target = this.target;
        // A second unbind throws IllegalStateException, because target was already set to null.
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

        // Removing the listeners drops the anonymous classes that hold target, so the activity is
        // no longer reachable through these views.
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131297621.setOnClickListener(null);
        view2131297621 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131297525.setOnClickListener(null);
        view2131297525 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
