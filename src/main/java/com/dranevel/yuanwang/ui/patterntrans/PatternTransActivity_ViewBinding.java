/*
 * Binds the pattern-conversion activity's widgets to its fields by view id and wires four of them
 * to the activity's single onClick(View) handler. unbind() reverses both steps. The constructor
 * must run against the inflated layout before the activity touches any bound field. Each lookup
 * throws an IllegalStateException naming the field if the id is missing or the view has a
 * different type. The four clickable views are also kept here so that unbind() can detach their
 * listeners.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class PatternTransActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so that method can null the activity's fields; a null value afterwards
   * marks the binding as already cleared.
   */
  private PatternTransActivity target;

  /**
   * Raw clickable views are kept separately because unbind() must clear each one's listener, and
   * each listener holds a reference to the activity.
   */
  private View relTransTypeView;

  private View relFsNumberView;

  private View tvChooseFileView;

  private View btnConvertView;

  public PatternTransActivity_ViewBinding(final PatternTransActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and checks the class. If a layout change swaps
    // the widget type, it fails here rather than at first use in the activity.
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    // Each clickable view is looked up once as a plain View, cast for the field, then reused to
    // attach the listener. This way the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.rel_trans_type, "field 'relTransType' and method 'onClick'");
    target.relTransType = Utils.castView(view, R.id.rel_trans_type, "field 'relTransType'", RelativeLayout.class);
    relTransTypeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // released, so a quick double tap reaches onClick once. Every clickable view here funnels into
    // the same onClick(View), which receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgAutoSz = Utils.findRequiredViewAsType(source, R.id.rg_auto_sz, "field 'rgAutoSz'", RadioGroup.class);
    target.rgQdTypeStoll = Utils.findRequiredViewAsType(source, R.id.rg_qd_type_stoll, "field 'rgQdTypeStoll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rel_fs_number, "field 'relFsNumber' and method 'onClick'");
    target.relFsNumber = Utils.castView(view, R.id.rel_fs_number, "field 'relFsNumber'", RelativeLayout.class);
    relFsNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile' and method 'onClick'");
    target.tvChooseFile = Utils.castView(view, R.id.tv_choose_file, "field 'tvChooseFile'", TextView.class);
    tvChooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onClick'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", Button.class);
    btnConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFzInterval = Utils.findRequiredViewAsType(source, R.id.et_fz_interval, "field 'etFzInterval'", MyEditText.class);
    target.etSzInterval = Utils.findRequiredViewAsType(source, R.id.et_sz_interval, "field 'etSzInterval'", MyEditText.class);
    target.tvFsNumber = Utils.findRequiredViewAsType(source, R.id.tv_fs_number, "field 'tvFsNumber'", TextView.class);
    target.etLbSave = Utils.findRequiredViewAsType(source, R.id.et_lb_save, "field 'etLbSave'", MyEditText.class);
    target.etFzSpeed = Utils.findRequiredViewAsType(source, R.id.et_fz_speed, "field 'etFzSpeed'", MyEditText.class);
    target.linStoll = Utils.findRequiredViewAsType(source, R.id.lin_stoll, "field 'linStoll'", LinearLayout.class);
    target.rgSysNum = Utils.findRequiredViewAsType(source, R.id.rg_sys_num, "field 'rgSysNum'", RadioGroup.class);
    target.tvQdTypeDj = Utils.findRequiredViewAsType(source, R.id.tv_qd_type_dj, "field 'tvQdTypeDj'", TextView.class);
    target.rgQdTypeDj = Utils.findRequiredViewAsType(source, R.id.rg_qd_type_dj, "field 'rgQdTypeDj'", RadioGroup.class);
    target.linDj = Utils.findRequiredViewAsType(source, R.id.lin_dj, "", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatternTransActivity target = this.target;
    // A second unbind() call throws here, because the first call nulls target before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's widgets be released with the layout instead of
    // staying reachable through the activity.
    target.tvTransType = null;
    target.relTransType = null;
    target.rgAutoSz = null;
    target.rgQdTypeStoll = null;
    target.relFsNumber = null;
    target.tvChooseFile = null;
    target.tvFileName = null;
    target.btnConvert = null;
    target.etFzInterval = null;
    target.etSzInterval = null;
    target.tvFsNumber = null;
    target.etLbSave = null;
    target.etFzSpeed = null;
    target.linStoll = null;
    target.rgSysNum = null;
    target.tvQdTypeDj = null;
    target.rgQdTypeDj = null;
    target.linDj = null;

    // Listeners are detached because each anonymous listener captures the activity. The saved
    // views are nulled afterwards, so these lines assume the constructor completed.
    relTransTypeView.setOnClickListener(null);
    relTransTypeView = null;
    relFsNumberView.setOnClickListener(null);
    relFsNumberView = null;
    tvChooseFileView.setOnClickListener(null);
    tvChooseFileView = null;
    btnConvertView.setOnClickListener(null);
    btnConvertView = null;
  }
}
