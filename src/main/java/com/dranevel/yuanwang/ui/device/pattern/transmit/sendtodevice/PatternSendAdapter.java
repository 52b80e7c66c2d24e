/*
 * Binds each send-task record to one row of item_pattern_send, showing the operator, name, time, a
 * percent label and progress bar, and a totals line. The status string picks the text colors, the
 * status label and whether the delete icon shows. A "0" status shows the sending label and hides
 * delete, and a "1" status shows the completed label and shows delete. A tap on the delete icon
 * passes that row's key id to the DeleteListener that the owning screen registers through
 * setDeleteListener.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.widget.ProgressView;

import java.util.List;

public class PatternSendAdapter extends BaseRecyclerAdapter<PatternTransmitListBean.ContentBean> {

    /**
     * Set by the owning screen, and it must be set before any delete icon is tapped, because the
     * click handler calls it directly.
     */
    private DeleteListener deleteListener;

    @Override
    public int getItemLayoutId() {
        // Every id that ViewHolder looks up must exist in this layout.
        return R.layout.item_pattern_send;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, final List<PatternTransmitListBean.ContentBean> data) {
        // The cast holds because createViewHolder always builds this ViewHolder type.
        PatternSendAdapter.ViewHolder viewHolder = (PatternSendAdapter.ViewHolder) holder;
        viewHolder.operatorText.setText("操作：" + data.get(position).getCust_mobile());
        viewHolder.nameText.setText(data.get(position).getFlower_name());
        viewHolder.timeText.setText(data.get(position).getSend_at());
        // The percent arrives as a string, so the label appends "%" to it as is, for example
        // "45.5" becomes "45.5%".
        viewHolder.percentText.setText(data.get(position).getPercent() + "%");
        // The same string is parsed for the progress bar, for example "45.5" gives 45.5f. A null
        // or non-numeric value makes Float.parseFloat throw here.
        viewHolder.progressView.setCurrentCount(Float.parseFloat(data.get(position).getPercent()));
        // For a total of 10, with 7 sent and 3 failed, the text reads "合计10台 已发送7台 失败3台 ".
        viewHolder.totalText.setText("合计" + data.get(position).getSend_total() + "台 " + "已发送" + data.get(position).getSend_success()
                + "台 " + "失败" + data.get(position).getSend_fail() + "台 ");
        // A status other than "0" or "1" changes none of the colors, the label or the delete
        // visibility, so a recycled row keeps whatever its previous binding set.
        if ("0".equals(data.get(position).getStatus())) {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_gray, null));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.text_gray, null));
            viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.text_gray, null));
            viewHolder.statusText.setText("发送中");
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_send_status_ing, null));
        } else if ("1".equals(data.get(position).getStatus())) {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_send_text_done, null));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.color_send_text_done, null));
            viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.color_send_text_done, null));
            viewHolder.statusText.setText("已完成");
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_blue, null));
        }
        // The listener is reassigned on every bind. It reads the key id from data at click time,
        // using the position captured when the row was bound.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(data.get(position).getKey_id());
            }
        });
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does no further lookups.
     */
    class ViewHolder extends BaseViewHolder2 {


        TextView nameText;
        TextView timeText;
        TextView operatorText;
        TextView totalText;
        TextView statusText;
        TextView percentText;
        ProgressView progressView;
        ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            operatorText = itemView.findViewById(R.id.tv_operator);
            totalText = itemView.findViewById(R.id.tv_total);
            statusText = itemView.findViewById(R.id.tv_status);
            percentText = itemView.findViewById(R.id.tv_percent);
            progressView = itemView.findViewById(R.id.progress_view);
            deleteButton = itemView.findViewById(R.id.iv_delete);

        }
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the key id of the row whose delete icon was tapped.
     */
    public interface DeleteListener {
        void onDelete(String taskKey);
    }
}
