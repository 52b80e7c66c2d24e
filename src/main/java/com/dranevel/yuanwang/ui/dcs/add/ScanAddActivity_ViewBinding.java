/*
 * Binds the scan-and-add screen's views into a ScanAddActivity's fields and sends taps on the
 * camera icon, add button and cancel button to the activity's single onClick(View) handler. The
 * constructor looks up each view by resource id in the source view and fails if a view is missing
 * or has the wrong type. unbind reverses all of this: it nulls every field and detaches the three
 * listeners, and it can run only once.
 */
package com.dranevel.yuanwang.ui.dcs.add;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ScanAddActivity_ViewBinding implements Unbinder {
  private ScanAddActivity target;

  /**
   * Kept here so unbind can remove the listener after the activity's ivScanCode field has been
   * nulled.
   */
  private View viewIvScanCode;

  private View viewBtnAdd;

  private View viewBtnCancel;

  public ScanAddActivity_ViewBinding(final ScanAddActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_code, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = Utils.castView(view, R.id.iv_camera_code, "field 'ivScanCode'", ImageView.class);
    viewIvScanCode = view;
    // The clicked view is passed through, so onClick tells the three tap sources apart by the
    // view; DebouncingOnClickListener also drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseMainPart = Utils.findRequiredViewAsType(source, R.id.tv_choose_main_part, "field 'tvChooseMainPart'", TextView.class);
    target.linRgMainPart = Utils.findRequiredViewAsType(source, R.id.lin_rg_main_part, "field 'linRgMainPart'", LinearLayout.class);
    target.linRgSameLevelPart = Utils.findRequiredViewAsType(source, R.id.lin_rg_same_level_part, "field 'linRgSameLevelPart'", LinearLayout.class);
    target.cbCheckedAll = Utils.findRequiredViewAsType(source, R.id.cb_checked_all, "field 'cbCheckedAll'", CheckBox.class);
    target.linCkBox = Utils.findRequiredViewAsType(source, R.id.lin_ck_box, "field 'linCkBox'", LinearLayout.class);
    // vLine is bound as a plain View, so no type check or cast is done.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    ScanAddActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivScanCode = null;
    target.rgMain = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.tvChooseMainPart = null;
    target.linRgMainPart = null;
    target.linRgSameLevelPart = null;
    target.cbCheckedAll = null;
    target.linCkBox = null;
    target.vLine = null;

    // Listeners are removed through the kept view references, because the activity fields were
    // already nulled above.
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
