/*
 * Connects AgreePrivacyAty's views for ButterKnife. The constructor finds each annotated view in
 * the source, stores it in the activity's field, and attaches click listeners that forward to
 * onViewClicked; unbind undoes all of this. The three clickable views are also kept here so their
 * listeners can be removed later. The checkbox gets no listener.
 */
package com.dranevel.yuanwang.ui.normal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AgreePrivacyAty_ViewBinding implements Unbinder {
  private AgreePrivacyAty target;

  private View btnExitView;

  private View btnAgreeView;

  private View tvPrivcyView;

  public AgreePrivacyAty_ViewBinding(final AgreePrivacyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so ids
    // and field names here must match the activity.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    // Each listener is ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks
    // before onViewClicked runs its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privcy, "field 'tvPrivcy' and method 'onViewClicked'");
    target.tvPrivcy = Utils.castView(view, R.id.tv_privcy, "field 'tvPrivcy'", TextView.class);
    tvPrivcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckIsRead = Utils.findRequiredViewAsType(source, R.id.ck_is_read, "field 'ckIsRead'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AgreePrivacyAty target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExit = null;
    target.btnAgree = null;
    target.tvPrivcy = null;
    target.ckIsRead = null;

    // The listeners are detached so these views stop holding references back to the activity
    // through the captured target.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    tvPrivcyView.setOnClickListener(null);
    tvPrivcyView = null;
  }
}
