/*
 * Renders each staff row of the schedule list: an avatar through Glide, a display name, a phone
 * number, and two day sections whose time slots fill a grid through ScheduleTimeSlotAdapter. A tap
 * on the More link sends the row position to the OnItemActionListener given to
 * setOnItemActionListener. The sections are filled only when sch_data has exactly two entries. Any
 * other count, or a null list, clears both titles and shows both empty labels.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import options.GlideRequestOptions;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ScheduleListBean;
import com.dranevel.yuanwang.widget.AutoGridView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import java.util.List;

public class ScheduleListAdapter extends BaseRecyclerAdapter<ScheduleListBean.ContentBean> {

    /**
     * Must be set before any More link is tapped, because the click handler calls it without a
     * null check.
     */
    private OnItemActionListener listener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder1, int position, List<ScheduleListBean.ContentBean> list) {
        ViewHolder holder = (ViewHolder) holder1;

        ScheduleListBean.ContentBean bean = list.get(position);

        // asBitmap makes Glide decode the photo as a single Bitmap, with the head-image options
        // from GlideRequestOptions applied.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .apply(new GlideRequestOptions()
                        .headImageOptions())
                .load(bean.getPhoto())
                .into(holder.ivHeadImg);

        // The display name falls back to nickname when StringUtils.isEmpty holds for realname.
        String name = StringUtils.isEmpty(bean.getRealname()) ? bean.getNickname():bean.getRealname();
        holder.tvName.setText(name);
        holder.tvPhone.setText(bean.getPhone());

        List<ScheduleListBean.ContentBean.SchDataBean> schDataList = bean.getSch_data();

        // Entry 0 is today's schedule, entry 1 tomorrow's.
        if (schDataList != null && schDataList.size() == 2) {
            holder.tvTodayTitle.setText(bean.getSch_data().get(0).getDate_tag());
            // The grid is made non-clickable, unpressed and disabled, so the slots only display
            // and give no press feedback.
            holder.gvToday.setClickable(false);
            holder.gvToday.setPressed(false);
            holder.gvToday.setEnabled(false);
            // sch_detail must be non-null once sch_data has two entries. An empty list shows
            // tv_today_no_sch in place of the grid.
            if (schDataList.get(0).getSch_detail().size()>0){
                holder.tvTodayNoSch.setVisibility(View.GONE);
                holder.gvToday.setVisibility(View.VISIBLE);
                // A new ScheduleTimeSlotAdapter on every bind means a recycled row never shows the
                // slots of the person bound before it.
                ScheduleTimeSlotAdapter adapter1 = new ScheduleTimeSlotAdapter(context);
                holder.gvToday.setAdapter(adapter1);
                adapter1.setItems(schDataList.get(0).getSch_detail());
            } else {
                holder.tvTodayNoSch.setVisibility(View.VISIBLE);
                holder.gvToday.setVisibility(View.GONE);
            }

            // Tomorrow's section follows the same steps as today's, using entry 1.
            holder.tvTomorrowTitle.setText(bean.getSch_data().get(1).getDate_tag());
            holder.gvTomorrow.setClickable(false);
            holder.gvTomorrow.setPressed(false);
            holder.gvTomorrow.setEnabled(false);
            if (schDataList.get(1).getSch_detail().size()>0){
                holder.tvTomorrowNoSch.setVisibility(View.GONE);
                holder.gvTomorrow.setVisibility(View.VISIBLE);
                ScheduleTimeSlotAdapter adapter1 = new ScheduleTimeSlotAdapter(context);
                holder.gvTomorrow.setAdapter(adapter1);
                adapter1.setItems(schDataList.get(1).getSch_detail());
            } else {
                holder.tvTomorrowNoSch.setVisibility(View.VISIBLE);
                holder.gvTomorrow.setVisibility(View.GONE);
            }

        } else {
            // Titles and visibility are set here too, because the row may be recycled from a
            // person who had schedules.
            holder.tvTodayTitle.setText("");
            holder.tvTodayNoSch.setVisibility(View.VISIBLE);
            holder.gvToday.setVisibility(View.GONE);
            holder.tvTomorrowTitle.setText("");
            holder.tvTomorrowNoSch.setVisibility(View.VISIBLE);
            holder.gvTomorrow.setVisibility(View.GONE);
        }

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the host uses it to index its own
                // list.
                listener.onMoreClick(position);
            }
        });
    }

    public interface OnItemActionListener {
        void onMoreClick(int position);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_today_title)
        TextView tvTodayTitle;
        @BindView(R.id.tv_today_no_sch)
        TextView tvTodayNoSch;
        @BindView(R.id.gv_today)
        AutoGridView gvToday;
        @BindView(R.id.tv_tomorrow_title)
        TextView tvTomorrowTitle;
        @BindView(R.id.tv_tomorrow_no_sch)
        TextView tvTomorrowNoSch;
        @BindView(R.id.gv_tomorrow)
        GridView gvTomorrow;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public ViewHolder(View view) {
            super(view);


        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_schedule_3;
    }

}
