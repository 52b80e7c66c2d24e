/*
 * Fills a SupportActivity's progress bar, web view, back icon and both bars from a layout root,
 * and routes back-icon clicks to the no-argument onViewClicked. unbind clears those fields and the
 * listener, and a second call throws because target is already null.
 */
package com.dranevel.yuanwang.ui.support;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View ivBackView;

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.linToolbarHead = Utils.findRequiredViewAsType(source, R.id.lin_toolbar_head, "field 'linToolbarHead'", LinearLayout.class);
    target.linBottomBar = Utils.findRequiredViewAsType(source, R.id.lin_bottom_bar, "field 'linBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.webView = null;
    target.ivBack = null;
    target.linToolbarHead = null;
    target.linBottomBar = null;

    // Removes the listener, which holds target, so the view no longer keeps the activity
    // referenced.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
