/*
 * Binds the search screen's views into ScanSearchActivity fields and sends taps on the scan icon,
 * the search button and the clear-history text to its single onClick, which switches on the view
 * id. The constructor looks up each view in source by its id, and unbind undoes every step. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.dranevel.yuanwang.widget.drawabletextview.DrawableTextView;

public class ScanSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScanSearchActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields have been
   * cleared.
   */
  private View ivScanCodeView;
  private View btnSearchView;
  private View dtvDelHistoryView;

  public ScanSearchActivity_ViewBinding(final ScanSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView fails when the id is missing, so the layout must contain all five bound
    // ids.
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    ivScanCodeView = view;
    // The debouncing listener passes the clicked view through, which lets onClick tell the three
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mrvHistory = Utils.findRequiredViewAsType(source, R.id.mrv_history, "field 'mrvHistory'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dtv_del_history, "field 'dtvDelHistory' and method 'onClick'");
    target.dtvDelHistory = Utils.castView(view, R.id.dtv_del_history, "field 'dtvDelHistory'", DrawableTextView.class);
    dtvDelHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScanSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivScanCode = null;
    target.btnSearch = null;
    target.mrvHistory = null;
    target.dtvDelHistory = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    dtvDelHistoryView.setOnClickListener(null);
    dtvDelHistoryView = null;
  }
}
