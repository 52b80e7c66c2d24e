/*
 * Binds five views of the bind-part screen into BindPartActivity fields by resource id, and fails
 * if a view is missing or has the wrong type. Taps on the submit button go, debounced, to the
 * activity's no-argument onClick. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.dranevel.yuanwang.ui.dcs.bindpart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class BindPartActivity_ViewBinding implements Unbinder {
  private BindPartActivity target;

  /**
   * Held so unbind can detach the listener after btnSureBind has been nulled.
   */
  private View viewBtnSureBind;

  public BindPartActivity_ViewBinding(final BindPartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_bind, "field 'btnSureBind' and method 'onClick'");
    target.btnSureBind = Utils.castView(view, R.id.btn_sure_bind, "field 'btnSureBind'", Button.class);
    viewBtnSureBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.rgBindMethod = Utils.findRequiredViewAsType(source, R.id.rg_bind_method, "field 'rgBindMethod'", RadioGroup.class);
    target.linBindMethod = Utils.findRequiredViewAsType(source, R.id.lin_bind_method, "field 'linBindMethod'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.btnSureBind = null;
    target.rgBindMethod = null;
    target.linBindMethod = null;

    viewBtnSureBind.setOnClickListener(null);
    viewBtnSureBind = null;
  }
}
