/*
 * Binds MainActivity's two main views, the tab bar and the pager, from the given root view, and
 * clears them again on unbind.
 */
package com.dranevel.yuanwang.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.flyco.tablayout.CommonTabLayout;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // Both lookups search source by id and cast to the given class. The quoted field name labels
    // the error raised when that view is absent.
    target.ctlMain = Utils.findRequiredViewAsType(source, R.id.ctl_main, "field 'ctlMain'", CommonTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoSlidingViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ctlMain = null;
    target.vpMain = null;
  }
}
