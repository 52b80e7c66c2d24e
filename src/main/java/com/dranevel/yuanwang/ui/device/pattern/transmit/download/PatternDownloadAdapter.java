/*
 * Fills each row of the download task list from one ContentBean. The row shows the operator
 * mobile, pattern name, send time, percent with a progress bar, a fixed direction label and a
 * coloured status. The delete button appears only on finished or failed tasks. A click on it hands
 * the task's key id to the OnDeleteListener that the fragment registers.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.widget.ProgressView;

import java.util.List;

public class PatternDownloadAdapter extends BaseRecyclerAdapter<PatternTransmitListBean.ContentBean> {

    /**
     * Set by the fragment via setOnDeleteListener; it must be present before any delete button is
     * clicked, since onClick calls it unguarded.
     */
    private OnDeleteListener listener;

    @Override
    public BaseViewHolder2 createViewHolder(View v) {
        v.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 h, final int pos, final List<PatternTransmitListBean.ContentBean> items) {
        ViewHolder holder = (ViewHolder) h;
        holder.mobileText.setText("操作：" + items.get(pos).getCust_mobile());
        holder.flowerName.setText(items.get(pos).getFlower_name());
        holder.sendTime.setText(items.get(pos).getSend_at());
        // The text is built before the null check, so a null percent shows as "null%" while the
        // progress bar is left unchanged; a value such as "42.5" sets the bar to 42.5f, and a
        // non-numeric one makes parseFloat throw.
        holder.percentText.setText(items.get(pos).getPercent() + "%");
        if (null != items.get(pos).getPercent()){
            holder.progressView.setCurrentCount(Float.parseFloat(items.get(pos).getPercent()));
        }
        holder.directionText.setText("云存储 → 本地服务器");
        // The tag view is hidden on every row in this list.
        holder.tagView.setVisibility(View.GONE);
        // Status drives colour and delete visibility. "0" means in progress: low colour, delete
        // hidden. "1" means completed: normal colour, delete shown. Any other value, or null,
        // shows as failed with the error colour and delete shown.
        if (null != items.get(pos).getStatus()){
            // Resets the three text colours to normal first because row views are recycled;
            // otherwise a row that once showed an in-progress task would keep the low colour.
            holder.flowerName.setTextColor(context.getResources().getColor(R.color.item_key_txtNormal, null));
            holder.sendTime.setTextColor(context.getResources().getColor(R.color.item_key_txtNormal, null));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.item_key_txtNormal, null));
            if ("0".equals(items.get(pos).getStatus())){
                holder.flowerName.setTextColor(context.getResources().getColor(R.color.item_key_txtLow, null));
                holder.sendTime.setTextColor(context.getResources().getColor(R.color.item_key_txtLow, null));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.item_key_txtLow, null));
                holder.statusText.setText("进行中");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.item_key_txtLow, null));
                holder.deleteButton.setVisibility(View.GONE);
            }else if ("1".equals(items.get(pos).getStatus())){
                holder.statusText.setText("已完成");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.item_key_txtNormal, null));
                holder.deleteButton.setVisibility(View.VISIBLE);
            }else {
                holder.statusText.setText("失败");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.item_key_txtError, null));
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }else {
            holder.statusText.setText("失败");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.item_key_txtError, null));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // The listener is re-set on every bind, and the key id is read from items at click time
        // through the captured position and list.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(items.get(pos).getKey_id());
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pattern_transmit;
    }

    /**
     * Looks each child view up once when the row is created, so binding only sets values.
     */
    class ViewHolder extends BaseViewHolder2 {

        TextView mobileText;
        TextView flowerName;
        TextView directionText;
        TextView sendTime;
        TextView statusText;
        TextView percentText;
        TextView tagView;
        ProgressView progressView;

        ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            flowerName = itemView.findViewById(R.id.flower_name);
            sendTime = itemView.findViewById(R.id.send_time);
            mobileText = itemView.findViewById(R.id.mobile_text);
            directionText = itemView.findViewById(R.id.direction);
            tagView = itemView.findViewById(R.id.tag_view);
            percentText = itemView.findViewById(R.id.percent_text);
            statusText = itemView.findViewById(R.id.status);
            progressView = itemView.findViewById(R.id.pv_progress);

            deleteButton = itemView.findViewById(R.id.delete_button);
        }
    }

    /**
     * Implemented by the fragment, which confirms the deletion and then asks the presenter to
     * delete the task with this key id.
     */
    public interface OnDeleteListener{
        void onDelete(String keyId);
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        this.listener = listener;
    }
}
