/*
 * Connects DevTreeActivity's annotated fields to views found in a source view and sends clicks on
 * four of them to the activity's onClick. unbind undoes all of it. The constructor looks up each
 * view by id through the required-view helpers, which throw when a view is missing or of the wrong
 * type, and keeps the four clickable views in its own fields. unbind may run only once: it nulls
 * the activity's fields, then removes the listeners from the kept views.
 */
package com.dranevel.yuanwang.ui.dcs.dev;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.pinnedheader.PinnedHeaderRecyclerView;

public class DevTreeActivity_ViewBinding implements Unbinder {
    private DevTreeActivity target;

    /**
     * Kept only so unbind can remove the click listeners these views carry.
     */
    private View view2131297589;
    private View view2131297481;
    private View view2131296750;
    private View view2131296787;

    public DevTreeActivity_ViewBinding(final DevTreeActivity target, View source) {
        this.target = target;

        View view;
        target.ivMacImg = Utils.findRequiredViewAsType(source, R.id.iv_mac_img, "field 'ivMacImg'", ImageView.class);
        target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        // One lookup both fills the field and backs the onClick handler, so the error description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_export_setting, "field 'tvExportSetting' and method 'onClick'");
        target.tvExportSetting = Utils.castView(view, R.id.tv_export_setting, "field 'tvExportSetting'", TextView.class);
        view2131297589 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked view to
        // target.onClick, where the switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linMacTitle = Utils.findRequiredViewAsType(source, R.id.lin_mac_title, "field 'linMacTitle'", LinearLayout.class);
        target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_center, "field 'tvAddCenter' and method 'onClick'");
        target.tvAddCenter = Utils.castView(view, R.id.tv_add_center, "field 'tvAddCenter'", TextView.class);
        view2131297481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PinnedHeaderRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_souxun, "field 'ivSouxun' and method 'onClick'");
        target.ivSouxun = Utils.castView(view, R.id.iv_souxun, "field 'ivSouxun'", ImageView.class);
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DevTreeActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMacImg = null;
        target.tvCardCode = null;
        target.tvCompanyName = null;
        target.tvExportSetting = null;
        target.linMacTitle = null;
        target.relCenter = null;
        target.tvTitleCenter = null;
        target.tvAddCenter = null;
        target.recyclerview = null;
        target.ivFinish = null;
        target.ivSouxun = null;

        // Removing the listeners stops these views from holding the activity, which the listener
        // classes capture.
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
    }
}
