/*
 * Connects DeviceMainActivity's bound fields and click handler to the inflated layout: the
 * constructor looks up each required view by id, casts it into the matching field, and gives the
 * four clickable views a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listeners, and can run only once per binding.
 */
package com.dranevel.yuanwang.ui.device.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranevel.yuanwang.R;
import com.yc.gallerylib.gallery.GalleryViewPager;

public class DeviceMainActivity_ViewBinding implements Unbinder {
  private DeviceMainActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View viewIvGoBack;

  private View viewRelSearch;

  private View viewIvMenu;

  private View viewTvBottomMenu;

  public DeviceMainActivity_ViewBinding(final DeviceMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_goBack, "field 'ivGoBack' and method 'onViewClicked'");
    target.ivGoBack = Utils.castView(view, R.id.iv_goBack, "field 'ivGoBack'", ImageView.class);
    viewIvGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'onViewClicked'");
    target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    viewRelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tab strip, pager and count text have no click handler, so they are only looked up and
    // cast.
    target.stlTable = Utils.findRequiredViewAsType(source, R.id.stl_table, "field 'stlTable'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", GalleryViewPager.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottomMenu, "field 'tvBottomMenu' and method 'onViewClicked'");
    target.tvBottomMenu = Utils.castView(view, R.id.tv_bottomMenu, "field 'tvBottomMenu'", TextView.class);
    viewTvBottomMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceMainActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.relSearch = null;
    target.ivMenu = null;
    target.stlTable = null;
    target.vpMain = null;
    target.tvTotalNum = null;
    target.tvBottomMenu = null;

    // Removing the listeners drops their references to the activity.
    viewIvGoBack.setOnClickListener(null);
    viewIvGoBack = null;
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewTvBottomMenu.setOnClickListener(null);
    viewTvBottomMenu = null;
  }
}
