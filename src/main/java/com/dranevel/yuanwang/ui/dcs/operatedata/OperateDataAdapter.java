/*
 * Recycler adapter that shows a part's operation log as a vertical timeline, one row per
 * LogListBean with its time and title. BaseRecyclerAdapter calls getItemLayoutId and
 * createViewHolder to build rows, and bindViewHolder to fill them from the shared data list. The
 * first row is styled apart from the rest.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.OperateDataBean;
import com.dranevel.yuanwang.widget.JustifyTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/*
 * 操作记录适配器
 */
public class OperateDataAdapter extends BaseRecyclerAdapter<OperateDataBean.ContentBean.LogListBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_operate_data;
    }


    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder2, final int position, final List<OperateDataBean.ContentBean.LogListBean> data) {
        ViewHolder holder = (ViewHolder) holder2;
        // Row 0 hides its top connector line and uses a red dot with dark text; every other row
        // shows the line with the umber dot and red text. Both branches set all three properties
        // because a recycled holder keeps the style of the row it showed before.
        if (position == 0) {
            holder.vTopLine.setVisibility(View.GONE);
            holder.ivDot.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_oval_red, null));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.colorBlack333, null));
        }else{
            holder.vTopLine.setVisibility(View.VISIBLE);
            holder.ivDot.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_umber_oval, null));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.red_dd0000, null));
        }
        OperateDataBean.ContentBean.LogListBean logListBean = data.get(position);
        holder.tvTime.setText(logListBean.getLog_time());
        holder.tvContent.setText(logListBean.getLog_title());
    }


    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        JustifyTextView tvContent;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
