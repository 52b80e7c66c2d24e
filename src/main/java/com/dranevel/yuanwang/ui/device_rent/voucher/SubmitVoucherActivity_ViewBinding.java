/*
 * Connects SubmitVoucherActivity's annotated fields to views in the inflated layout and routes
 * clicks on the method row, copy row and submit button to its onViewClicked. The constructor
 * assigns every field and listener, and unbind reverses this once, clearing the fields and
 * detaching the listeners so the views no longer call into the activity.
 */
package com.dranevel.yuanwang.ui.device_rent.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class SubmitVoucherActivity_ViewBinding implements Unbinder {
  private SubmitVoucherActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View relChooseMethodView;

  private View linCopyView;

  private View btnSubmitView;

  public SubmitVoucherActivity_ViewBinding(final SubmitVoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // surfaces at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.rel_choose_method, "field 'relChooseMethod' and method 'onViewClicked'");
    target.relChooseMethod = Utils.castView(view, R.id.rel_choose_method, "field 'relChooseMethod'", RelativeLayout.class);
    relChooseMethodView = view;
    // All three listeners call the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linReceiptAccount = Utils.findRequiredViewAsType(source, R.id.lin_receipt_account, "field 'linReceiptAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_copy, "field 'linCopy' and method 'onViewClicked'");
    target.linCopy = Utils.castView(view, R.id.lin_copy, "field 'linCopy'", LinearLayout.class);
    linCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyEditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MyEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitVoucherActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relChooseMethod = null;
    target.linReceiptAccount = null;
    target.linCopy = null;
    target.etName = null;
    target.etPrice = null;
    target.etRemark = null;
    target.btnSubmit = null;
    target.tvBank = null;
    target.tvChoose = null;
    target.tvUname = null;
    target.tvCardNum = null;
    target.tvBankName = null;

    // Listeners are removed as well as fields cleared, so a view outliving the activity cannot
    // call onViewClicked on it.
    relChooseMethodView.setOnClickListener(null);
    relChooseMethodView = null;
    linCopyView.setOnClickListener(null);
    linCopyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
