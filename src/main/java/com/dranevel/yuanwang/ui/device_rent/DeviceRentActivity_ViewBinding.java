/*
 * Binds DeviceRentActivity's four view fields to views found in a source view, and sends taps on
 * the finish and service icons to its onViewClicked. The constructor looks up each view by id and
 * throws if it is missing or of the wrong type. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind may run only once: it clears the target's fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device_rent;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

public class DeviceRentActivity_ViewBinding implements Unbinder {
    private DeviceRentActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View view2131296750;
    private View view2131296762;

    public DeviceRentActivity_ViewBinding(final DeviceRentActivity target, View source) {
        this.target = target;

        View view;
        target.ctlTable = Utils.findRequiredViewAsType(source, R.id.ctl_table, "field 'ctlTable'", CommonTabLayout.class);
        target.vpRent = Utils.findRequiredViewAsType(source, R.id.vp_rent, "field 'vpRent'", NoSlidingViewPager.class);
        // The view is looked up once, then cast for the field, so the field and the listener use
        // the same view.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296750 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceRentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind reaches the check above.
        this.target = null;

        target.ctlTable = null;
        target.vpRent = null;
        target.ivFinish = null;
        target.ivKefu = null;

        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
    }
}
