/*
 * Renders each conversion record as a list row. createViewHolder wraps every row view in
 * ViewHolder, and bindViewHolder then fills the row from the record at that position. The record's
 * type code picks a label and its status code picks the badge text and colour, whether the
 * download button shows, and what goes in the finish-time line. The download and detail clicks
 * pass the row position to the listener, and the activity looks that position up in its own list.
 */
package com.dranevel.yuanwang.ui.patterntrans.list;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransListBean;
import com.dranevel.yuanwang.widget.RoundTextView;

import java.util.List;

public class PatternTransListAdapter extends BaseRecyclerAdapter<PatternTransListBean.ContentBean> {

    /**
     * This may be null, so both click handlers check it before calling.
     */
    private OnItemClickListener listener;

    public PatternTransListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseViewHolder, final int position, List<PatternTransListBean.ContentBean> list) {
        // The cast holds because createViewHolder returns only ViewHolder instances.
        ViewHolder viewHolder= (ViewHolder) baseViewHolder;

        PatternTransListBean.ContentBean bean = list.get(position);

        //            0:转换中
        //            1:成功
        //            其他:转换失败

        switch (bean.getTranstype()){
            case "1":
                viewHolder.rtvType.setText("STOLL");
                break;
            case "2":
                viewHolder.rtvType.setText("岛精");
                break;
            case "3":
                viewHolder.rtvType.setText("睿能");
                break;

        }

        // The colour is reset before the switch because the failure branch changes it. A recycled
        // row would otherwise keep the failure colour after it is bound to a record that has not
        // failed.
        viewHolder.tvFinishTime.setTextColor(context.getResources().getColor(R.color.text_black_two, null));

        // "0" means in progress with no finish time, and "1" means done, showing the finish time
        // and a download button. Any other value is treated as a failure and shows trans_msg in
        // the finish-time line.
        switch (bean.getTrans_status()){
            case "0":
                viewHolder.rtvStatus.setText("转换中");
                viewHolder.rtvStatus.setBgColor(Color.parseColor("#009eff"));
                viewHolder.tvDownload.setVisibility(View.GONE);
                viewHolder.tvFinishTime.setText("完成时间：-");
                break;
            case "1":
                viewHolder.rtvStatus.setText("已完成");
                viewHolder.rtvStatus.setBgColor(Color.parseColor("#5cbf04"));
                viewHolder.tvDownload.setVisibility(View.VISIBLE);
                viewHolder.tvFinishTime.setText(String.format("完成时间：%s", bean.getOver_at()));
                // Only finished rows attach this listener. The other branches hide the button, so
                // a listener left over from recycling cannot be clicked.
                viewHolder.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Uses the position captured when the row was bound.
                            listener.onDownloadClick(position);
                        }
                    }
                });
                break;
            default:
                viewHolder.rtvStatus.setText("失败");
                viewHolder.rtvStatus.setBgColor(Color.parseColor("#ff0000"));
                viewHolder.tvDownload.setVisibility(View.GONE);
                viewHolder.tvFinishTime.setText(bean.getTrans_msg());
                viewHolder.tvFinishTime.setTextColor(context.getResources().getColor(R.color.llidia_app, null));
                break;

        }
        viewHolder.tvTransTimeAt.setText(bean.getTrans_at());
        viewHolder.tvFileName.setText(bean.getPattern_name());
        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(position);
                }
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pattern_trans_list;
    }

    /**
     * The fields are package-visible so that the binding class can assign them.
     */
    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.rtv_type)
        RoundTextView rtvType;
        @BindView(R.id.rtv_status)
        RoundTextView rtvStatus;
        @BindView(R.id.tv_trans_time_at)
        TextView tvTransTimeAt;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;
        @BindView(R.id.tv_download)
        TextView tvDownload;

        public ViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Both callbacks receive the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onDownloadClick(int position);

        void onDetailClick(int position);
    }
}
