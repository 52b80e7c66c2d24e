/*
 * Binds each upload-transfer row (PatternTransmitListBean.ContentBean) into the
 * layout_item_pattern_transmit item. createViewHolder looks up the row's views once, and
 * bindViewHolder fills them for each position. The row's status string sets the text colours, the
 * status label and whether the delete icon shows. A tap on that icon passes the row's key id to
 * the OnDeleteListener given through setOnDeleteListener, so a listener must be set before any row
 * is tapped.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.widget.ProgressView;

import java.util.List;

public class PatternUploadAdapter extends BaseRecyclerAdapter<PatternTransmitListBean.ContentBean> {
    /**
     * Read when the icon is tapped, not when the row is bound, so a listener set after binding
     * still takes effect.
     */
    private OnDeleteListener listener;

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        itemView.getContext();
        return new PatternViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, final List<PatternTransmitListBean.ContentBean> dataList) {
        // The cast holds because createViewHolder here returns a PatternViewHolder.
        PatternViewHolder viewHolder = (PatternViewHolder) holder;
        viewHolder.operatorText.setText("操作：" + dataList.get(position).getCust_mobile());
        viewHolder.flowerName.setText(dataList.get(position).getFlower_name());
        viewHolder.sendTime.setText(dataList.get(position).getSend_at());
        viewHolder.percentText.setText(dataList.get(position).getPercent() + "%");
        // The progress bar needs a float, so "42.5" becomes 42.5; a non-numeric percent string
        // would throw NumberFormatException here.
        if (dataList.get(position).getPercent() != null) {
            viewHolder.progressView.setCurrentCount(Float.parseFloat(dataList.get(position).getPercent()));
        }
        viewHolder.sourceText.setText("本地服务器 → 云存储");
        viewHolder.hintText.setVisibility(View.GONE);
        //状态：0 进行中，1 完成，其他为失败
        if (dataList.get(position).getStatus() != null) {
            // Any non-null status first resets the three texts to grey, and only status "0"
            // overrides that below. Setting colours on every bind matters because a recycled
            // holder keeps whatever colours its previous row left.
            viewHolder.flowerName.setTextColor(context.getResources().getColor(R.color.color_gray_eee, null));
            viewHolder.sendTime.setTextColor(context.getResources().getColor(R.color.color_gray_eee, null));
            viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.color_gray_eee, null));
            if ("0".equals(dataList.get(position).getStatus())) {
                viewHolder.flowerName.setTextColor(context.getResources().getColor(R.color.colorTextTip, null));
                viewHolder.sendTime.setTextColor(context.getResources().getColor(R.color.colorTextTip, null));
                viewHolder.percentText.setTextColor(context.getResources().getColor(R.color.colorTextTip, null));
                // Running transfers show no delete icon, so they cannot be removed from this list
                // until they end.
                viewHolder.deleteButton.setVisibility(View.GONE);
                viewHolder.statusText.setText("进行中");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorTextTip, null));
            } else if ("1".equals(dataList.get(position).getStatus())) {
                viewHolder.statusText.setText("已完成");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_gray_eee, null));
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusText.setText("失败");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorDeviceOffLine, null));
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A null status is handled like an unknown code: it is labelled as failed and the
            // delete icon is shown.
            viewHolder.statusText.setText("失败");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorDeviceOffLine, null));
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

        // A fresh listener replaces the one from the holder's earlier row. It captures position,
        // so it reports the key id of the row that sat at that index when it was bound.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(dataList.get(position).getKey_id());
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_item_pattern_transmit;
    }

    /**
     * Keeps the item's views after a single lookup so each bind does not search the view tree
     * again.
     */
    class PatternViewHolder extends BaseViewHolder2 {
        TextView flowerName, sendTime, operatorText, statusText, sourceText, percentText, hintText;
        ProgressView progressView;
        ImageView deleteButton;

        public PatternViewHolder(View itemView) {
            super(itemView);
            flowerName = itemView.findViewById(R.id.flower_name);
            sendTime = itemView.findViewById(R.id.send_time);
            operatorText = itemView.findViewById(R.id.operator_text);
            sourceText = itemView.findViewById(R.id.source_text);
            hintText = itemView.findViewById(R.id.hint_text);
            percentText = itemView.findViewById(R.id.percent_text);
            statusText = itemView.findViewById(R.id.status_text);
            progressView = itemView.findViewById(R.id.progress_view);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Implemented by the owning screen; keyId is the tapped row's getKey_id value.
     */
    public interface OnDeleteListener {
        void onDelete(String keyId);
    }
}
