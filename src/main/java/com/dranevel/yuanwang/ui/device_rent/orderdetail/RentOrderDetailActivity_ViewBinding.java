/*
 * Connects RentOrderDetailActivity's @BindView fields and its onViewClicked handler to views
 * inside a source view. The constructor looks up each required id, casts the view and assigns it
 * to the activity's field. The four clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are kept here so unbind can detach them. unbind clears the
 * activity's fields and those listeners, and a second call throws.
 */
package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyScrollView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

public class RentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private RentOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtnRecharge;

  private View viewTvShowMore;

  private View viewIvFinish;

  private View viewIvKefu;

  @UiThread
  public RentOrderDetailActivity_ViewBinding(final RentOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the message names the field, so a layout mismatch surfaces at bind time.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvContractStart = Utils.findRequiredViewAsType(source, R.id.tv_contract_start, "field 'tvContractStart'", TextView.class);
    target.tvContractStop = Utils.findRequiredViewAsType(source, R.id.tv_contract_stop, "field 'tvContractStop'", TextView.class);
    // Each clickable view is found once, cast into its field, remembered, and then given a
    // listener. Its error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    // The debouncing listener suppresses repeat clicks that land in quick succession, then calls
    // doClick, which passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'myScrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    viewTvShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relRentOrderHead = Utils.findRequiredViewAsType(source, R.id.rel_rent_order_head, "field 'relRentOrderHead'", RelativeLayout.class);
    target.vrlRent = Utils.findRequiredViewAsType(source, R.id.vrl_rent, "field 'vrlRent'", VerticalRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHtType = Utils.findRequiredViewAsType(source, R.id.tv_ht_type, "field 'tvHtType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderDetailActivity target = this.target;
    // Reading target and then nulling it means a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBottom = null;
    target.recyclerView = null;
    target.tvContractNumber = null;
    target.tvStatus = null;
    target.tvDeviceStatus = null;
    target.tvAllPrice = null;
    target.tvSinger = null;
    target.tvContact = null;
    target.tvContractStart = null;
    target.tvContractStop = null;
    target.btnRecharge = null;
    target.myScrollView = null;
    target.tvShowMore = null;
    target.relRentOrderHead = null;
    target.vrlRent = null;
    target.ivFinish = null;
    target.ivKefu = null;
    target.tvHtType = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewTvShowMore.setOnClickListener(null);
    viewTvShowMore = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
