/*
 * Binds the recycler view and the confirm and reset texts of DeviceScreenActivity by id, and sends
 * clicks on both texts to onViewClicked, which tells them apart by view id. The two clickable
 * views are kept so unbind can remove their listeners. unbind also nulls the activity's fields and
 * clears target, so calling it twice throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class DeviceScreenActivity_ViewBinding implements Unbinder {
  private DeviceScreenActivity target;

  private View viewTvSure;

  private View viewTvReset;

  public DeviceScreenActivity_ViewBinding(final DeviceScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from source or the view has another type.
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // Clicks pass through a debouncing listener before they reach onViewClicked, which also
    // applies its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.tvSure = null;
    target.tvReset = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
