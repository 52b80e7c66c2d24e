/*
 * Connects the activity's annotated fields to views in its layout, and sends clicks on the five
 * clickable views to the activity's single onClick. The constructor finds each required view by id
 * and casts it to the field's type. It keeps the clickable views so that unbind can null every
 * field and remove the listeners.
 */
package com.dranevel.yuanwang.ui.patterntrans.download;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PatternTransDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings have already been
   * cleared.
   */
  private PatternTransDownloadActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can detach their listeners.
   */
  private View viewBtnSureSendEmail;

  private View viewTvInputLastEmail;

  private View viewBtnSureDownload;

  private View viewTvCloseUsb;

  private View viewBtnSureShare;

  @UiThread
  public PatternTransDownloadActivity_ViewBinding(final PatternTransDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view as a plain View first, because it serves both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_sure_send_email, "field 'btnSureSendEmail' and method 'onClick'");
    target.btnSureSendEmail = Utils.castView(view, R.id.btn_sure_send_email, "field 'btnSureSendEmail'", Button.class);
    viewBtnSureSendEmail = view;
    // ButterKnife's DebouncingOnClickListener forwards to the activity's onClick, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are not clicked are looked up and cast in one step with findRequiredViewAsType.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvLastEmailAddr = Utils.findRequiredViewAsType(source, R.id.tv_last_email_addr, "field 'tvLastEmailAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_last_email, "field 'tvInputLastEmail' and method 'onClick'");
    target.tvInputLastEmail = Utils.castView(view, R.id.tv_input_last_email, "field 'tvInputLastEmail'", TextView.class);
    viewTvInputLastEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relLastEmail = Utils.findRequiredViewAsType(source, R.id.rel_last_email, "field 'relLastEmail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_download, "field 'btnSureDownload' and method 'onClick'");
    target.btnSureDownload = Utils.castView(view, R.id.btn_sure_download, "field 'btnSureDownload'", Button.class);
    viewBtnSureDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relT = Utils.findRequiredViewAsType(source, R.id.rel_t, "field 'relT'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_usb, "field 'tvCloseUsb' and method 'onClick'");
    target.tvCloseUsb = Utils.castView(view, R.id.tv_close_usb, "field 'tvCloseUsb'", TextView.class);
    viewTvCloseUsb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUdiskInfo = Utils.findRequiredViewAsType(source, R.id.tv_udisk_info, "field 'tvUdiskInfo'", TextView.class);
    target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_share, "field 'btnSureShare' and method 'onClick'");
    target.btnSureShare = Utils.castView(view, R.id.btn_sure_share, "field 'btnSureShare'", Button.class);
    viewBtnSureShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternTransDownloadActivity target = this.target;
    // A second call to unbind fails here instead of trying to clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSureSendEmail = null;
    target.etEmail = null;
    target.tvLastEmailAddr = null;
    target.tvInputLastEmail = null;
    target.relLastEmail = null;
    target.btnSureDownload = null;
    target.relT = null;
    target.tvCloseUsb = null;
    target.tvUdiskInfo = null;
    target.linStatus = null;
    target.btnSureShare = null;

    // Removing each listener lets the views drop their reference back to the activity.
    viewBtnSureSendEmail.setOnClickListener(null);
    viewBtnSureSendEmail = null;
    viewTvInputLastEmail.setOnClickListener(null);
    viewTvInputLastEmail = null;
    viewBtnSureDownload.setOnClickListener(null);
    viewBtnSureDownload = null;
    viewTvCloseUsb.setOnClickListener(null);
    viewTvCloseUsb = null;
    viewBtnSureShare.setOnClickListener(null);
    viewBtnSureShare = null;
  }
}
