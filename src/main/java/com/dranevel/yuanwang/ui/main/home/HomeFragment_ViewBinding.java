/*
 * Binds HomeFragment's fields to views in the inflated layout and wires its click handler, in the
 * form ButterKnife uses for a class with BindView and OnClick annotations. The constructor looks
 * up each ID in source, casts it to the field's type and stores it on the fragment. The nine
 * clickable views are also kept in fields here, so unbind can detach their listeners. unbind
 * reverses all of this by clearing every fragment field and listener, and it may run only once per
 * binding. Every click listener forwards to the single onViewClicked, which switches on the view
 * ID.
 */
package com.dranevel.yuanwang.ui.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null at the start of unbind; a null value marks the binding as already released.
     */
    private HomeFragment target;

    /**
     * References to the nine click targets, held only so unbind can remove their listeners; views
     * bound without a click handler are not kept here.
     */
    private View viewSaosao;
    private View viewSearch;
    private View viewMsgCenter;
    private View viewDetailList;
    private View viewOutputDetail;
    private View viewWarnDetail;
    private View viewStopDetail;
    private View viewSchDetail;
    private View viewDeviceList;

    /**
     * Every lookup uses a required-view call, so a missing ID or a view of the wrong type raises
     * an exception. The message is built from the description string, which names the field and,
     * for clickable views, the method.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first and then cast for the field, so the same View
        // reference can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_saosao, "field 'ivSaosao' and method 'onViewClicked'");
        target.ivSaosao = Utils.castView(view, R.id.iv_saosao, "field 'ivSaosao'", ImageView.class);
        viewSaosao = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on all such listeners
        // until a task it posts to the main thread after the first click has run. This filter sits
        // in front of the fragment's own ClickGuard check, and the clicked view is passed on so
        // onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
        target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
        // step; no reference to them is kept here.
        target.ivMsgCenter = Utils.findRequiredViewAsType
                (source, R.id.iv_msg_center, "field 'ivMsgCenter'", ImageView.class);
        target.tvMsgNumber = Utils.findRequiredViewAsType
                (source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.fl_msg_center, "field 'flMsgCenter' and method 'onViewClicked'");
        target.flMsgCenter = Utils.castView(view, R.id.fl_msg_center, "field 'flMsgCenter'", FrameLayout.class);
        viewMsgCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvOnline = Utils.findRequiredViewAsType
                (source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.textView = Utils.findRequiredViewAsType
                (source, R.id.textView, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_detail_list, "field 'linDetailList' and method 'onViewClicked'");
        target.linDetailList = Utils.castView(view, R.id.lin_detail_list, "field 'linDetailList'", LinearLayout.class);
        viewDetailList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvOutputNums = Utils.findRequiredViewAsType
                (source, R.id.tv_output_nums, "field 'tvOutputNums'", TextView.class);
        target.linOutput = Utils.findRequiredViewAsType
                (source, R.id.lin_output, "field 'linOutput'", LinearLayout.class);
        target.tvWarnNums = Utils.findRequiredViewAsType
                (source, R.id.tv_warn_nums, "field 'tvWarnNums'", TextView.class);
        target.linWarn = Utils.findRequiredViewAsType
                (source, R.id.lin_warn, "field 'linWarn'", LinearLayout.class);
        target.tvStopNums = Utils.findRequiredViewAsType
                (source, R.id.tv_stop_nums, "field 'tvStopNums'", TextView.class);
        target.linStop = Utils.findRequiredViewAsType
                (source, R.id.lin_stop, "field 'linStop'", LinearLayout.class);
        target.linView = Utils.findRequiredViewAsType
                (source, R.id.lin_view, "field 'linView'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_output_detail, "field 'tvOutputDetail' and method 'onViewClicked'");
        target.tvOutputDetail = Utils.castView(view, R.id.tv_output_detail, "field 'tvOutputDetail'", TextView.class);
        viewOutputDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_warn_detail, "field 'tvWarnDetail' and method 'onViewClicked'");
        target.tvWarnDetail = Utils.castView(view, R.id.tv_warn_detail, "field 'tvWarnDetail'", TextView.class);
        viewWarnDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_stop_detail, "field 'tvStopDetail' and method 'onViewClicked'");
        target.tvStopDetail = Utils.castView(view, R.id.tv_stop_detail, "field 'tvStopDetail'", TextView.class);
        viewStopDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sch_detail, "field 'tvSchDetail' and method 'onViewClicked'");
        target.tvSchDetail = Utils.castView(view, R.id.tv_sch_detail, "field 'tvSchDetail'", TextView.class);
        viewSchDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_device_list, "field 'tvDeviceList' and method 'onViewClicked'");
        target.tvDeviceList = Utils.castView(view, R.id.tv_device_list, "field 'tvDeviceList'", TextView.class);
        viewDeviceList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The banner and the refresh layout are bound last; the fragment's initData uses both.
        target.mBanner = Utils.findRequiredViewAsType
                (source, R.id.banner, "field 'mBanner'", Banner.class);
        target.refreshview = Utils.findRequiredViewAsType
                (source, R.id.refreshview, "field 'refreshview'", VerticalRefreshLayout.class);

    }

    /**
     * Throws IllegalStateException on a second call, because the first call clears target. Nulling
     * the fragment fields drops its view references. Each stored click view then has its listener
     * set to null, so the anonymous listener, which holds the fragment, no longer references it
     * from the view.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so a repeated call fails the null check above.
        this.target = null;

        target.ivSaosao = null;

        target.linSearch = null;

        target.ivMsgCenter = null;
        target.tvMsgNumber = null;

        target.flMsgCenter = null;

        target.tvOnline = null;
        target.textView = null;

        target.linDetailList = null;

        target.tvOutputNums = null;
        target.linOutput = null;
        target.tvWarnNums = null;
        target.linWarn = null;
        target.tvStopNums = null;
        target.linStop = null;
        target.linView = null;

        target.tvOutputDetail = null;

        target.tvWarnDetail = null;

        target.tvStopDetail = null;

        target.tvSchDetail = null;

        target.tvDeviceList = null;

        target.mBanner = null;
        target.refreshview = null;

        // Listener removal relies on the constructor having stored all nine click views; each is
        // nulled after detaching, so this object holds no views afterwards.
        viewSaosao.setOnClickListener(null);
        viewSaosao = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewMsgCenter.setOnClickListener(null);
        viewMsgCenter = null;
        viewDetailList.setOnClickListener(null);
        viewDetailList = null;
        viewOutputDetail.setOnClickListener(null);
        viewOutputDetail = null;
        viewWarnDetail.setOnClickListener(null);
        viewWarnDetail = null;
        viewStopDetail.setOnClickListener(null);
        viewStopDetail = null;
        viewSchDetail.setOnClickListener(null);
        viewSchDetail = null;
        viewDeviceList.setOnClickListener(null);
        viewDeviceList = null;
    }
}
