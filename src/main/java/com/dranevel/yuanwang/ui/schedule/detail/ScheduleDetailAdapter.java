/*
 * Shows one row per schedule day: its date, a nested ScheduleDetailTimeAdapter list of start and
 * end ranges, a delete icon and an add-time control. Row callbacks edit dataList in place, call
 * notifyDataSetChanged, and tell the activity through ScheduleChangeListener so it re-reads the
 * list. Start times come from hour and minute wheels and are stored as the string the time adapter
 * passes; end times are full date-times bounded below by the start and stored as yyyy-MM-dd HH:mm.
 * The shared calendar field carries the last end time into the next end-time picker.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class ScheduleDetailAdapter extends BaseRecyclerAdapter<ScheduleDetailBean.ContentBean.SchDataBean> {

    /**
     * Supplies the window decor view that hosts the picker dialogs.
     */
    private final Activity activity;
    private ScheduleChangeListener listener;
    /**
     * These formats read and write the s_time, e_time and sch_date strings; dateTimeFormat is
     * tried first on s_time, with sdfHourMinute as the fallback.
     */
    private SimpleDateFormat sdfHourMinute = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");

    public ScheduleDetailAdapter(Activity activity, ScheduleChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_schedule_detail;
    }

    /**
     * One calendar for the whole adapter: created at first bind, updated when an end time is
     * chosen or read from an existing e_time, and used as the start value of every end-time
     * picker. A range without an end time therefore opens at whatever value was set last.
     */
    private Calendar calendar = null;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<ScheduleDetailBean.ContentBean.SchDataBean> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ScheduleDetailBean.ContentBean.SchDataBean schedule = data.get(position);
        Calendar startCalendar = Calendar.getInstance();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        try {
            // Parses and reformats with the same pattern, so the shown text is the normalized
            // sch_date; on a parse failure the trace is printed and the view keeps whatever text
            // it had.
            viewHolder.tvDate.setText(chineseDateFormat.format(new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").parse(schedule.getSch_date())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rows with no ranges hide the nested list; a null sch_detail counts as empty.
        if (schedule.getSch_detail() != null && schedule.getSch_detail().size() > 0) {
            ScheduleDetailTimeAdapter detailTimeAdapter = new ScheduleDetailTimeAdapter(activity, new ScheduleDetailTimeAdapter.OnTimeChangeListener() {
                @Override
                public void onStartTimeSelected(int childPosition, String hourMinute) {
                    // position is the row index captured at bind time, and the string is stored as
                    // passed, so its format comes from ScheduleDetailTimeAdapter.
                    dataList.get(position).getSch_detail().get(childPosition).setS_time(hourMinute);
                }

                @Override
                public void onEndTimeSelected(int childPosition, Date dateTime) {
                    calendar.setTime(dateTime);
                    // End times are saved with date and time, and the whole list is redrawn so the
                    // row shows the new value.
                    dataList.get(position).getSch_detail().get(childPosition).setE_time(dateTimeFormat.format(dateTime));
                    notifyDataSetChanged();
                }

                @Override
                public void onDeleteClicked(int childPosition, int itemPosition) {
                    dataList.get(childPosition).getSch_detail().remove(itemPosition);
                }

                @Override
                public void onStartTimeClick(TimePickerBuilder datePicker, int childPosition) {
                    // The picker defaults to the row's day. An s_time in yyyy-MM-dd HH:mm form
                    // overrides it, while an hour-and-minute value fails that parse and leaves the
                    // day.
                    Calendar startCalendar = Calendar.getInstance();
                    try {
                        startCalendar.setTime(new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").parse(dataList.get(position).getSch_date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (dataList.get(position).getSch_detail().get(childPosition).getS_time() != null) {
                        try {
                            startCalendar.setTime(dateTimeFormat.parse(dataList.get(position).getSch_detail().get(childPosition).getS_time()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only hour and minute wheels are shown, so the date part of startCalendar
                    // only positions the picker.
                    datePicker.setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                            .setType(new boolean[]{false, false, false, true, true, false})
                            .setLabel("", "", "", "时", "分", "")
                            .isCenterLabel(false)
                            .setDividerColor(0xFF444444)
                            .setTitleText("选择时间")
                            .setTitleSize(18)
                            .setDate(startCalendar)
                            .isDialog(true)
                            .build().show();
                }

                @Override
                public void onEndTimeClick(TimePickerBuilder datePicker, int childPosition) {
                    // A start time is required first because it forms the lower bound of the end
                    // picker's range.
                    if (StringUtils.isEmpty(dataList.get(position).getSch_detail().get(childPosition).getS_time())) {
                        ToastUtils.showShort("请先选择开始时间");
                        return;
                    }
                    String s = dataList.get(position).getSch_detail().get(childPosition).getS_time();
                    Calendar startCalendar = Calendar.getInstance();
                    Calendar endCalendar = Calendar.getInstance();
                    // s_time may be a full date-time or just hours and minutes; in the second case
                    // the time is placed on the row's day. Example: the row's day plus 09:30 gives
                    // that day at 09:30, the earliest end that can be picked.
                    try {
                        startCalendar.setTime(dateTimeFormat.parse(s));
                    } catch (ParseException e) {
                        try {
                            startCalendar.setTime(new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").parse(dataList.get(position).getSch_date()));
                            Calendar hourMinute = Calendar.getInstance();
                            hourMinute.setTime(sdfHourMinute.parse(s));
                            startCalendar.set(Calendar.HOUR_OF_DAY, hourMinute.get(Calendar.HOUR_OF_DAY));
                            startCalendar.set(Calendar.MINUTE, hourMinute.get(Calendar.MINUTE));
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Month 11 is December in Calendar's zero-based months, so the latest end is
                    // 31 December of the year after the start.
                    endCalendar.set(startCalendar.get(Calendar.YEAR) + 1, 11, 31);
                    // An existing e_time sets the picker's initial value; otherwise calendar keeps
                    // its last value.
                    if (!StringUtils.isEmpty(dataList.get(position).getSch_detail().get(childPosition).getE_time())) {
                        try {
                            calendar.setTime(dateTimeFormat.parse(dataList.get(position).getSch_detail().get(childPosition).getE_time()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Year through minute wheels are shown because an end may fall on a later day
                    // than its start.
                    datePicker.setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel("", "", "", "时", "分", "")
                            .isCenterLabel(false)
                            .setDate(calendar)
                            .setRangDate(startCalendar, endCalendar)
                            .setDividerColor(0xFF444444)
                            .setTitleText("选择时间")
                            .setTitleSize(18)
                            .isDialog(true)
                            .build().show();
                }
            });
            viewHolder.mrvItem.setVisibility(View.VISIBLE);
            viewHolder.mrvItem.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.mrvItem.setAdapter(detailTimeAdapter);
            detailTimeAdapter.setDataList(schedule.getSch_detail());
            detailTimeAdapter.setScheduleId(position);
        } else {
            viewHolder.mrvItem.setVisibility(View.GONE);
        }
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal happens only when a listener is set; the activity then re-reads the list
                // and updates the save button.
                if (listener != null) {
                    dataList.remove(position);
                    notifyDataSetChanged();
                    listener.onItemRemoved(position);
                }
            }
        });
        viewHolder.tvAddTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean schDetail = new ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean();
                // A day whose sch_detail is null gets a new list. The new range starts with no
                // times.
                if (dataList.get(position).getSch_detail() == null) {
                    dataList.get(position).setSch_detail(new ArrayList<>());
                }
                // The redraw shows the empty range so its times can be picked, and the listener
                // lets the activity re-read the list.
                dataList.get(position).getSch_detail().add(schDetail);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
        });
    }

    /**
     * Implemented by the activity to keep its reference to the row list current; onItemRemoved
     * gets the index of the removed row.
     */
    public interface ScheduleChangeListener {
        void onDataChanged();

        void onItemRemoved(int position);
    }

    /**
     * Fields are package-visible so the binding class can assign them.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.mrv_item)
        MyRecyclerView mrvItem;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
