/*
 * Shows one row per device, with its name and a checkbox image, and flips the row's is_checked
 * between "1" and "0" on tap. The adapter itself is the click listener of every row.
 * bindViewHolder stores the row position in the view tag, and onClick reads it to find the item to
 * flip and redraw.
 */
package com.dranevel.yuanwang.ui.device.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;

import java.util.List;

public class DeviceManagerAdapter extends adapter.BaseRecyclerAdapter<DeviceGroupListBean.ContentBean> implements View.OnClickListener {


  @Override
  public adapter.BaseViewHolder2 createViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.lin_content) {
      int tag = (int) v.getTag();
      // Any value other than "1", including null, becomes "1", so the first tap on an unset row
      // checks it.
      if ("1".equals(dataList.get(tag).getIs_checked())) {
        dataList.get(tag).setIs_checked("0");
        // notifyItemChanged rebinds only this row, which swaps its checkbox image.
        notifyItemChanged(tag);
      } else {
        dataList.get(tag).setIs_checked("1");
        notifyItemChanged(tag);
      }
    }
  }

  @Override
  public void bindViewHolder(adapter.BaseViewHolder2 holderx, final int position, List<DeviceGroupListBean.ContentBean> list) {
    ViewHolder holder = (ViewHolder) holderx;
    final DeviceGroupListBean.ContentBean item = list.get(position);
    holder.linContent.setOnClickListener(this);
    // Each rebind rewrites the tag, so a recycled row points at its current position.
    holder.linContent.setTag(position);
    holder.tvBianHao.setText(item.getDevName());
    if ("1".equals(item.getIs_checked())) {
      holder.ivCheckGroup.setImageResource(R.mipmap.ic_checkbox_checked);
    } else {
      holder.ivCheckGroup.setImageResource(R.mipmap.ic_checkbox_normal);
    }
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_checked_group;
  }

  class ViewHolder extends adapter.BaseViewHolder2 {
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tv_bian_hao)
    TextView tvBianHao;
    @BindView(R.id.iv_checkGroup)
    ImageView ivCheckGroup;
    @BindView(R.id.m_tvtile)
    TextView mTvtile;

    public ViewHolder(View itemView) {
      super(itemView);
      // The fields are also looked up here, so they are set even when no binding class runs.
      linContent = itemView.findViewById(R.id.lin_content);
      tvBianHao = itemView.findViewById(R.id.tv_bian_hao);
      ivCheckGroup = itemView.findViewById(R.id.iv_checkGroup);
      mTvtile = itemView.findViewById(R.id.m_tvtile);
    }
  }
}
