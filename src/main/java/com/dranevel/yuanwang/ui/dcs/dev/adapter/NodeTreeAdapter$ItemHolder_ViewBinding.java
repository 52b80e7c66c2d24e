/*
 * Connects the row views of the node-tree item layout to the matching fields of
 * NodeTreeAdapter.ItemHolder, and later releases them. The constructor finds each view by its id
 * in the inflated row and stores it in the holder. unbind clears the holder's fields and can run
 * only once per binding object.
 */
package com.dranevel.yuanwang.ui.dcs.dev.adapter;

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

public class NodeTreeAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private NodeTreeAdapter.ItemHolder target;

  public NodeTreeAdapter$ItemHolder_ViewBinding(NodeTreeAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is not of
    // the given class. So the layout must contain all fourteen views.
    target.tlv = Utils.findRequiredViewAsType(source, R.id.tlv, "field 'tlv'", TimeLineView.class);
    target.ivOpenClose = Utils.findRequiredViewAsType(source, R.id.iv_open_close, "field 'ivOpenClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rtvDetail = Utils.findRequiredViewAsType(source, R.id.rtv_detail, "field 'rtvDetail'", RoundTextView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvExChange = Utils.findRequiredViewAsType(source, R.id.tvExChange, "field 'tvExChange'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.linConfig = Utils.findRequiredViewAsType(source, R.id.lin_config, "field 'linConfig'", LinearLayout.class);
    target.relShuxing = Utils.findRequiredViewAsType(source, R.id.rel_shuxing, "field 'relShuxing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NodeTreeAdapter.ItemHolder target = this.target;
    // A second unbind call throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references the row views it was given.
    target.tlv = null;
    target.ivOpenClose = null;
    target.tvName = null;
    target.rtvDetail = null;
    target.linName = null;
    target.tvNew = null;
    target.tvCode = null;
    target.tvExChange = null;
    target.tvChange = null;
    target.tvDel = null;
    target.tagview = null;
    target.tvEdit = null;
    target.linConfig = null;
    target.relShuxing = null;
  }
}
