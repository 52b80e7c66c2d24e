/*
 * Looks up the five complaint rows in the given root view and stores each one in the matching
 * activity field. It sends every row's click to the activity's single onClick, which tells the
 * rows apart by view id. Each row gets its own debouncing listener, so a burst of quick taps on a
 * row reaches the handler once. unbind must run exactly once: it clears the activity reference and
 * its fields, then removes the five listeners through the views kept here.
 */
package com.dranevel.yuanwang.ui.chat.manage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * These five fields keep the row views themselves, so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View viewLin01;

  private View viewLin02;

  private View viewLin03;

  private View viewLin04;

  private View viewLin05;

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing from the layout,
    // or if castView finds that the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_01, "field 'lin01' and method 'onClick'");
    target.lin01 = Utils.castView(view, R.id.lin_01, "field 'lin01'", LinearLayout.class);
    viewLin01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_02, "field 'lin02' and method 'onClick'");
    target.lin02 = Utils.castView(view, R.id.lin_02, "field 'lin02'", LinearLayout.class);
    viewLin02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_03, "field 'lin03' and method 'onClick'");
    target.lin03 = Utils.castView(view, R.id.lin_03, "field 'lin03'", LinearLayout.class);
    viewLin03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_04, "field 'lin04' and method 'onClick'");
    target.lin04 = Utils.castView(view, R.id.lin_04, "field 'lin04'", LinearLayout.class);
    viewLin04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_05, "field 'lin05' and method 'onClick'");
    target.lin05 = Utils.castView(view, R.id.lin_05, "field 'lin05'", LinearLayout.class);
    viewLin05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // A second call finds target already null and fails here without touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin01 = null;
    target.lin02 = null;
    target.lin03 = null;
    target.lin04 = null;
    target.lin05 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the view
    // tree no longer references it.
    viewLin01.setOnClickListener(null);
    viewLin01 = null;
    viewLin02.setOnClickListener(null);
    viewLin02 = null;
    viewLin03.setOnClickListener(null);
    viewLin03 = null;
    viewLin04.setOnClickListener(null);
    viewLin04 = null;
    viewLin05.setOnClickListener(null);
    viewLin05 = null;
  }
}
