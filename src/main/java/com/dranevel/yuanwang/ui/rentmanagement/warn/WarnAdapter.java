/*
 * Renders warning rows: equipment code, message, warning time and icon, plus either a to-do button
 * or the handler, time and remark of a handled warning. bindViewHolder picks the variant from
 * is_done. Taps on the to-do button go to the listener set with setTodoListener, which
 * WarnActivity uses to start a check. Row taps are reported through the base adapter's item
 * listener.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentWarnListBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class WarnAdapter extends BaseRecyclerAdapter<RentWarnListBean.Content> {


    /**
     * Receives the adapter position of the row whose to-do button was tapped.
     */
    public interface OnTodoClickListener {
        void onTodoClick(int position);
    }

    /**
     * May stay null; to-do taps are then ignored.
     */
    OnTodoClickListener todoListener;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_warn;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 viewHolder, int position, List<RentWarnListBean.Content> datas) {
        // Holders come from createViewHolder, so each one is this class's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        RentWarnListBean.Content data = datas.get(position);
        // The placeholder fills the image until the warning icon loads. DATA caching keeps the
        // downloaded original on disk rather than resized copies.
        Glide.with(context).load(data.getWarn_icon()).apply(RequestOptions.placeholderOf(R.drawable.ic_defult_error)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).into(holder.ivPic);
        holder.tvTitle.setText(String.format("设备：%s", data.getEqu_code()));
        holder.tvContent.setText(data.getWarn_msg());
        holder.tvTime.setText(String.format("报警时间：%s", data.getWarn_time()));
        // Only is_done equal to 1 counts as handled; any other value shows the to-do state.
        if (data.getIs_done() == 1) {
            //已办
            holder.linTodoResult.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            holder.tvTodo.setVisibility(View.INVISIBLE);
            holder.ivTips.setImageResource(R.mipmap.ic_warn_todo);
            holder.tvDoneUser.setText(String.format("处理人：%s", data.getDone_user()));
            holder.tvDoneTime.setText(String.format("处理时间：%s", data.getDone_time()));
            holder.tvDoneRemark.setText(String.format("处理结果：%s", data.getDone_remark()));
        } else {
            //代办
            holder.linTodoResult.setVisibility(View.GONE);
            holder.tvTodo.setVisibility(View.VISIBLE);
            holder.ivTips.setImageResource(R.mipmap.ic_warn_unchecked);
        }
        // A fresh listener is set on every bind, so a recycled view never reports the position of
        // a row it showed earlier.
        holder.tvTodo.setOnClickListener(v -> {
            if (todoListener != null) {
                todoListener.onTodoClick(position);
            }
        });
    }

    public void setTodoListener(OnTodoClickListener todoListener) {
        this.todoListener = todoListener;
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_tips)
        ImageView ivTips;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_todo)
        TextView tvTodo;
        @BindView(R.id.tv_done_user)
        TextView tvDoneUser;
        @BindView(R.id.tv_done_time)
        TextView tvDoneTime;
        @BindView(R.id.tv_done_remark)
        TextView tvDoneRemark;
        @BindView(R.id.lin_todo_result)
        LinearLayout linTodoResult;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
