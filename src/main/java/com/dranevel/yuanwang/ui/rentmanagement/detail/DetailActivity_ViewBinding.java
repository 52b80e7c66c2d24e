/*
 * Connects DetailActivity's @BindView fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each id under the source view and casts it to the
 * field's type. unbind clears the stored target and then sets every bound field back to null, so
 * the activity no longer holds view references. Each instance can be unbound only once.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyScrollView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * findRequiredViewAsType throws, naming the field from its description string, when an id is
   * missing under source or its view has another type.
   */
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.relRentOrderHead = Utils.findRequiredViewAsType(source, R.id.rel_rent_order_head, "field 'relRentOrderHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvContractStart = Utils.findRequiredViewAsType(source, R.id.tv_contract_start, "field 'tvContractStart'", TextView.class);
    target.tvContractStop = Utils.findRequiredViewAsType(source, R.id.tv_contract_stop, "field 'tvContractStop'", TextView.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    target.vrlRent = Utils.findRequiredViewAsType(source, R.id.vrl_rent, "field 'vrlRent'", VerticalRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.tvContractNumber = null;
    target.tvStatus = null;
    target.relRentOrderHead = null;
    target.recyclerView = null;
    target.tvDeviceStatus = null;
    target.tvAllPrice = null;
    target.tvSinger = null;
    target.tvContact = null;
    target.tvContractStart = null;
    target.tvContractStop = null;
    target.myscrollview = null;
    target.vrlRent = null;
  }
}
