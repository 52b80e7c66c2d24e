/*
 * Shows the time slots of one schedule as rows, each with a start cell, an end cell and a delete
 * icon, and reports every action to an OnTimeChangeListener instead of changing the bound beans.
 * Each bind builds two TimePickerBuilder instances for its row and passes one to the listener when
 * a cell is tapped, so the host decides how to show the picker. The chosen times come back through
 * onStartTimeSelected and onEndTimeSelected. A delete removes the row from dataList at once, then
 * tells the listener, using the id set by setScheduleId.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;

import utils.DateRangeUtil;
import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleDetailTimeAdapter extends BaseRecyclerAdapter<ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean> {

    private OnTimeChangeListener listener = null;
    /**
     * timeFormat fills the start cell, while dateTimeFormat builds the full string sent to
     * onStartTimeSelected, so the listener gets the date as well as the clock time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Passed unchanged to onDeleteClicked; it stays 0 until setScheduleId is called.
     */
    private int scheduleId;

    /**
     * mContext is not kept; the pickers use the inherited context field.
     */
    public ScheduleDetailTimeAdapter(Activity mContext, OnTimeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTimeChangeListener {
        void onDeleteClicked(int schId, int position);

        void onStartTimeClick(TimePickerBuilder timePickerBuilder, int position);

        void onStartTimeSelected(int position,String stime);

        void onEndTimeClick(TimePickerBuilder timePickerBuilder, int position);

        void onEndTimeSelected(int position,Date date);
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder1, int position, List<ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean> list) {
        ViewHolder holder = (ViewHolder) holder1;
        TimePickerBuilder startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the start cell is written here; the end callback gives the host the raw
                // Date and leaves the end cell's text as it was.
                holder.tvStime.setText(timeFormat.format(date));
                listener.onStartTimeSelected(position,dateTimeFormat.format(date));
            }
        });

        TimePickerBuilder endPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onEndTimeSelected(position,date);
            }
        });

        ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean bean = list.get(position);

        if (!StringUtils.isEmpty(bean.getS_time())) {
            holder.tvStime.setText(DateRangeUtil.formatTime("HH:mm", bean.getS_time()));
        }

        if (!StringUtils.isEmpty(bean.getE_time())) {
            // The end cell also shows month and day because e_time is parsed as a full yyyy-MM-dd
            // HH:mm value, while the start cell shows only HH:mm.
            Date date = DateRangeUtil.parseDate("yyyy-MM-dd HH:mm", bean.getE_time());
            holder.tvEtime.setText(DateRangeUtil.formatDate("(MM-dd) HH:mm", date));
        }

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves dataList and the list is redrawn before the listener hears of it,
                // so the listener sees the shortened list; position is the value captured when
                // this row was bound.
                dataList.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleteClicked(scheduleId, position);
                }
            }
        });

        holder.tvStime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prebuilt picker is handed over, not shown, so its selection callback still
                // writes to this row's holder.
                listener.onStartTimeClick(startPicker, position);
            }
        });

        holder.tvEtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEndTimeClick(endPicker, position);
            }
        });
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_stime)
        TextView tvStime;
        @BindView(R.id.tv_etime)
        TextView tvEtime;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_schedule_time_2;
    }

}
