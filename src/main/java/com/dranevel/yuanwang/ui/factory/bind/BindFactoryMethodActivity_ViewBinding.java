/*
 * Connects the views of BindFactoryMethodActivity's layout to its annotated fields and routes
 * clicks on the two rows to onViewClicked. The constructor looks up each view in source and
 * assigns it. unbind undoes every assignment, removes both listeners and may be called only once.
 */
package com.dranevel.yuanwang.ui.factory.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class BindFactoryMethodActivity_ViewBinding implements Unbinder {
  private BindFactoryMethodActivity target;

  private View addFactoryView;

  private View coverFactoryView;

  public BindFactoryMethodActivity_ViewBinding(final BindFactoryMethodActivity target, View source) {
    this.target = target;

    target.tvFactoryCode = Utils.findRequiredViewAsType(source, R.id.tv_factory_code, "field 'tvFactoryCode'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException if the id is not found in source. The
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.lin_add_new_factory, "field 'linAddNewFactory' and method 'onViewClicked'");
    target.linAddNewFactory = Utils.castView(view, R.id.lin_add_new_factory, "field 'linAddNewFactory'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    addFactoryView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked but ignores further clicks
    // until the main thread re-enables it. This works on top of the activity's own ClickGuard
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowFactoryNum = Utils.findRequiredViewAsType(source, R.id.tv_now_factory_num, "field 'tvNowFactoryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cover_factory, "field 'linCoverFactory' and method 'onViewClicked'");
    target.linCoverFactory = Utils.castView(view, R.id.lin_cover_factory, "field 'linCoverFactory'", LinearLayout.class);
    coverFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindFactoryMethodActivity target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind call throws here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactoryCode = null;
    target.linAddNewFactory = null;
    target.tvNowFactoryNum = null;
    target.linCoverFactory = null;

    addFactoryView.setOnClickListener(null);
    addFactoryView = null;
    coverFactoryView.setOnClickListener(null);
    coverFactoryView = null;
  }
}
