/*
 * Shows a list of strings as menu rows using the item_pattern_menu layout. Each row is a
 * ViewHolder whose fields are marked for ButterKnife binding.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.dranevel.yuanwang.R;

public class PatternMenuItemAdapter extends BaseRecyclerAdapter<String> {

  @Override
  public int getItemLayoutId() {
    return R.layout.item_pattern_menu;
  }

  @Override
  public BaseViewHolder2 createViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void bindViewHolder(BaseViewHolder2 holder, int position, List<String> items) {
    ViewHolder viewHolder= (ViewHolder) holder;
    viewHolder.tvTitle.setText(items.get(position));
    // The divider is hidden only on the last row. With three items, positions 0 and 1 show it and
    // position 2 does not.
    viewHolder.vLine.setVisibility(position==items.size()-1?View.GONE:View.VISIBLE);
  }

  /**
   * This class is inner, not static, so each holder keeps a reference to its adapter.
   */
  public class ViewHolder extends BaseViewHolder2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line)
    View vLine;
    public ViewHolder(View view) {
      super(view);
    }
  }
}
