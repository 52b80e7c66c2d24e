/*
 * Connects RentOldHomeActivity's two layout rows to its fields, routes their taps to its onClick,
 * and undoes that in unbind. For each row, the constructor finds the required view in source,
 * casts it to LinearLayout, and keeps a private reference so unbind can later detach the listener.
 * unbind may run only once: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.rentmanagementold;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class RentOldHomeActivity_ViewBinding implements Unbinder {
  private RentOldHomeActivity target;

  private View linLockView;

  private View linUnlockView;

  public RentOldHomeActivity_ViewBinding(final RentOldHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_lock, "field 'linLock' and method 'onClick'");
    target.linLock = Utils.castView(view, R.id.lin_lock, "field 'linLock'", LinearLayout.class);
    linLockView = view;
    // A debouncing listener drops taps that arrive in quick succession, so a fast double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_unlock, "field 'linUnlock' and method 'onClick'");
    target.linUnlock = Utils.castView(view, R.id.lin_unlock, "field 'linUnlock'", LinearLayout.class);
    linUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentOldHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLock = null;
    target.linUnlock = null;

    linLockView.setOnClickListener(null);
    linLockView = null;
    linUnlockView.setOnClickListener(null);
    linUnlockView = null;
  }
}
