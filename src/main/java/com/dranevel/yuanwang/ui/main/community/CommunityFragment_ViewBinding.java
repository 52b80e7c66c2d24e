/*
 * Butter Knife binding that assigns CommunityFragment's four views from the inflated root and
 * routes tv_post clicks to onViewClicked; unbind reverses both. A required lookup throws if an id
 * is missing or has the wrong type, and the quoted strings name the field in that error.
 */
package com.dranevel.yuanwang.ui.main.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranevel.yuanwang.R;
import com.yc.gallerylib.gallery.GalleryViewPager;

import me.xdj.view.SimpleMultiStateView;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View tvPostView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    target.stlTable = Utils.findRequiredViewAsType(source, R.id.stl_table, "field 'stlTable'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", GalleryViewPager.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    View view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
    // ClickGuard check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTable = null;
    target.vpMain = null;
    target.smsv = null;
    target.tvPost = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
