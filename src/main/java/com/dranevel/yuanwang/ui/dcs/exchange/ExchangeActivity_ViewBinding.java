/*
 * Binds ExchangeActivity's view fields to views found by id under the given root, failing when a
 * required view is absent. It also routes clicks on the scan icon to target.onClick(). unbind()
 * nulls every bound field and removes the click listener. Because target is cleared on the first
 * unbind, a second call throws.
 */
package com.dranevel.yuanwang.ui.dcs.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

/**
 * desc：板卡对调
 */
public class ExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ExchangeActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View scanCodeView;

    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
        // Looked up once and cast separately, because the scan icon serves both as a field and as
        // the click source for onClick.
        View view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onClick'");
        target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        scanCodeView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // current one has been handled on the main thread, so one double tap opens the scanner
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvExchangeType = Utils.findRequiredViewAsType(source, R.id.tv_exchange_type, "field 'tvExchangeType'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        // Stops a second unbind from running against already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNum = null;
        target.tvXinghao = null;
        target.tvStatus = null;
        target.rgMain = null;
        target.linList = null;
        target.ivScanCode = null;
        target.scrollView = null;
        target.tvTips = null;
        target.tvExchangeType = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
    }
}
