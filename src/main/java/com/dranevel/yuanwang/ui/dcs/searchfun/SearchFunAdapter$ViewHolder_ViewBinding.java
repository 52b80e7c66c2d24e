/*
 * Binds each view field of SearchFunAdapter.ViewHolder to the child of a row view with the
 * matching resource id, and unbind later sets the same fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another class, so the
 * row layout must contain all fourteen views with these types. The binding holds the holder as its
 * target until unbind clears it, and a second unbind throws.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.timelineview.TimeLineView;

public class SearchFunAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private SearchFunAdapter.ViewHolder target;

  /**
   * Each lookup searches the tree under source; the description string is used only in the error
   * thrown when a view is missing or has the wrong type.
   */
  public SearchFunAdapter$ViewHolder_ViewBinding(SearchFunAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tlv = Utils.findRequiredViewAsType(source, R.id.tlv, "field 'tlv'", TimeLineView.class);
    target.ivOpenClose = Utils.findRequiredViewAsType(source, R.id.iv_open_close, "field 'ivOpenClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rtvDetail = Utils.findRequiredViewAsType(source, R.id.rtv_detail, "field 'rtvDetail'", RoundTextView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.linConfig = Utils.findRequiredViewAsType(source, R.id.lin_config, "field 'linConfig'", LinearLayout.class);
    target.relShuxing = Utils.findRequiredViewAsType(source, R.id.rel_shuxing, "field 'relShuxing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // a reference while any repeat call finds null and throws.
    SearchFunAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views once the binding is
    // released.
    target.tlv = null;
    target.ivOpenClose = null;
    target.tvName = null;
    target.rtvDetail = null;
    target.linName = null;
    target.tvNew = null;
    target.tvCode = null;
    target.tvExchange = null;
    target.tvChange = null;
    target.tvDel = null;
    target.tagview = null;
    target.tvEdit = null;
    target.linConfig = null;
    target.relShuxing = null;
  }
}
