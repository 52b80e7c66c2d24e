/*
 * Renders cloud pattern entries into adapter_trajectory_manager rows and reports row clicks by
 * position. Each bind hides the selection icon, shows the more icon and the file size, and fills
 * in the flower name. The fragment registers itself through setOnItemClickListener and uses the
 * reported position to index its own copy of the same list.
 */
package com.dranevel.yuanwang.ui.device.pattern.cloud;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.CloudPatternDirBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class CloudPatternAdapter extends BaseRecyclerAdapter<CloudPatternDirBean.ContentBean> {

    private OnItemClickListener listener;

    /**
     * The context argument is not stored.
     */
    public CloudPatternAdapter(Context context) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_trajectory_manager;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View v) {
        Context context = v.getContext();
        return new PatternViewHolder(v);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<CloudPatternDirBean.ContentBean> list) {

        PatternViewHolder patternViewHolder = (PatternViewHolder) holder;

        CloudPatternDirBean.ContentBean patternBean = list.get(position);

        // Visibility is reset on every bind, because recycled holders keep whatever state an
        // earlier row gave them.
        patternViewHolder.selectIcon.setVisibility(View.GONE);
        patternViewHolder.moreIcon.setVisibility(View.VISIBLE);
        patternViewHolder.fileSize.setVisibility(View.VISIBLE);
        // The file size is displayed as the server string, with no formatting.
        patternViewHolder.fileSize.setText(list.get(position).getFile_size());

        patternViewHolder.flowerName.setText(patternBean.getFlower_name());

        patternViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time. The listener must have been set before the
                // first click.
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Looks up and caches the row's views once, so binding does not search the view tree again.
     */
    class PatternViewHolder extends BaseViewHolder2 {
        ImageView selectIcon;
        ImageView moreIcon;
        TextView flowerName;
        TextView fileSize;

        View itemView;

        public PatternViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            selectIcon = itemView.findViewById(R.id.iv_trajectory_manager_select);
            moreIcon = itemView.findViewById(R.id.iv_trajectory_manager_more);
            ImageView pic = itemView.findViewById(R.id.imv_trajectory_manager_pic);
            flowerName = itemView.findViewById(R.id.tv_trajectory_manager_title);
            fileSize = itemView.findViewById(R.id.tv_trajectory_manager_fileSize);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
