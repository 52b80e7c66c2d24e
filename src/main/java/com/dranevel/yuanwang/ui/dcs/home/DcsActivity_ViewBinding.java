/*
 * Connects DcsActivity to its inflated layout. The constructor finds tv_search_model, stores it in
 * the activity's field and sends clicks on it to DcsActivity.onClick through a debouncing
 * listener. unbind releases those references and the listener, and may run only once.
 */
package com.dranevel.yuanwang.ui.dcs.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DcsActivity_ViewBinding implements Unbinder {
  private DcsActivity target;

  private View viewSearchModel;

  public DcsActivity_ViewBinding(final DcsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description text, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_search_model, "field 'tvSearchModel' and method 'onClick'");
    target.tvSearchModel = Utils.castView(view, R.id.tv_search_model, "field 'tvSearchModel'", TextView.class);
    viewSearchModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DcsActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchModel = null;

    viewSearchModel.setOnClickListener(null);
    viewSearchModel = null;
  }
}
