/*
 * Binds the detail screen's download button and three layout containers by id, routes button
 * clicks to onBindClick, and undoes both in unbind(). Lookups throw if an id is missing or has the
 * wrong type, so the layout must contain all four views.
 */
package com.dranevel.yuanwang.ui.patterntrans.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PatternTransDetailActivity_ViewBinding implements Unbinder {
  private PatternTransDetailActivity target;

  private View btnDownloadView;

  public PatternTransDetailActivity_ViewBinding(final PatternTransDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onBindClick'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", Button.class);
    btnDownloadView = view;
    // The debounced listener makes quick repeat taps reach onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.linBase = Utils.findRequiredViewAsType(source, R.id.linBase, "field 'linBase'", LinearLayout.class);
    target.linParam = Utils.findRequiredViewAsType(source, R.id.linParam, "field 'linParam'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatternTransDetailActivity target = this.target;
    // Calling unbind() twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDownload = null;
    target.linBase = null;
    target.linParam = null;
    target.linContent = null;

    // The listener captures the activity, so it is detached before the saved view is dropped.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
