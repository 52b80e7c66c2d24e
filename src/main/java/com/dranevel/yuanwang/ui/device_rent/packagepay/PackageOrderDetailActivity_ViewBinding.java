/*
 * Connects PackageOrderDetailActivity to its layout. The constructor finds each bound view in the
 * source view and stores it in the activity's fields, then wires the package detail row and the
 * submit button to onViewClicked. unbind clears those fields and removes both click listeners, and
 * it may run only once per binding.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class PackageOrderDetailActivity_ViewBinding implements Unbinder {
  private PackageOrderDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View linPackageDetailView;

  private View btnSubmitView;

  public PackageOrderDetailActivity_ViewBinding(final PackageOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mrvDevList = Utils.findRequiredViewAsType(source, R.id.mrv_dev_list, "field 'mrvDevList'", MyRecyclerView.class);
    target.mrvPackageList = Utils.findRequiredViewAsType(source, R.id.mrv_package_list, "field 'mrvPackageList'", MyRecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDevNums = Utils.findRequiredViewAsType(source, R.id.tv_dev_nums, "field 'tvDevNums'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_package_detail, "field 'linPackageDetail' and method 'onViewClicked'");
    target.linPackageDetail = Utils.castView(view, R.id.lin_package_detail, "field 'linPackageDetail'", LinearLayout.class);
    linPackageDetailView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, in
    // addition to the ClickGuard check the activity makes itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoPackage = Utils.findRequiredViewAsType(source, R.id.tv_no_package, "field 'tvNoPackage'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageOrderDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvDevList = null;
    target.mrvPackageList = null;
    target.tvTotalPrice = null;
    target.tvDevNums = null;
    target.tvAccountMoney = null;
    target.linPackageDetail = null;
    target.btnSubmit = null;
    target.tvNoPackage = null;

    // The listeners hold a reference to target, so they are removed as well; left in place, the
    // views would still keep the activity reachable.
    linPackageDetailView.setOnClickListener(null);
    linPackageDetailView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
