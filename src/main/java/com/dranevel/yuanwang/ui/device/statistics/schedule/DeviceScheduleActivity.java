/*
 * Loads schedule statistics for a date range and draws them as a line chart plus a per-date list
 * of shifts. Each range button calls load, which remembers the button, updates the range label and
 * asks the presenter, which answers through showStatistics. The custom range goes through the
 * popup. Its confirm callback stores the dates and loads with the define type, and its cancel
 * callback checks the remembered button again. startDate and endDate keep the last confirmed
 * custom range and go out with every request.
 */
package com.dranevel.yuanwang.ui.device.statistics.schedule;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.SchStatisticsBean;
import com.dranevel.yuanwang.popupwindow.PopCustomTimeSchTool;
import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import app.chart.LineChartHelper;
import session.UserSession;

/**
 * Schedule statistics of all devices, opened from the home screen: pieces per date as a line chart
 * and, per date, each shift's staff member, times and pieces. The range is today, the last ten days
 * or dates picked with PopCustomTimeSchTool.
 */
public class DeviceScheduleActivity extends BaseActivity<DeviceSchedulePresenter> implements PopCustomTimeSchTool.TimeRangeCallback {
    private RadioGroup rgRange;
    private TextView tvRange;
    private LineChart chart;
    private final DayAdapter adapter = new DayAdapter();
    /**
     * Set on every load, before the answer arrives, so it names the requested range even if that
     * request fails.
     */
    private int checkedId = R.id.rb_today;
    /**
     * Empty until a custom range is confirmed; after that they keep the last confirmed dates,
     * prefill the popup and are sent with today and ten-day requests too.
     */
    private String startDate = "", endDate = "";

    @Override
    protected DeviceSchedulePresenter createPresenter() {
        return new DeviceSchedulePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_schedule;
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.device_schedule_title, true, false, null);
        rgRange = findViewById(R.id.rg_range);
        tvRange = findViewById(R.id.tv_range);
        chart = findViewById(R.id.chart);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.rb_today).setOnClickListener(v -> load(R.id.rb_today, "today"));
        findViewById(R.id.rb_ten_days).setOnClickListener(v -> load(R.id.rb_ten_days, "tenDays"));
        // The custom button does not load by itself; a load happens only when the popup confirms a
        // range.
        findViewById(R.id.rb_define).setOnClickListener(v -> {
            // The callback is set before every show, so the popup reports back to this activity.
            PopCustomTimeSchTool.getInstance().setCallback(this);
            PopCustomTimeSchTool.getInstance().show(this, chart, startDate, endDate);
        });
    }

    @Override
    protected void initData() {
        // The screen always opens on today, which matches the initial checkedId.
        load(R.id.rb_today, "today");
    }

    private void load(int radioId, String type) {
        checkedId = radioId;
        // Only the custom range shows its dates, start and end joined by " -- "; the other ranges
        // clear the label.
        tvRange.setText("define".equals(type) ? startDate + " -- " + endDate : "");
        presenter.loadStatistics(UserSession.getUserToken(), "", type, startDate, endDate);
    }

    @Override
    public void onRangeConfirmed(String startDate, String endDate) {
        // The dates are stored before load, so both the request and the label use the new range.
        this.startDate = startDate;
        this.endDate = endDate;
        load(R.id.rb_define, "define");
    }

    /** Runs on every dismissal of the range popup, so the radio of the shown range is checked again. */
    @Override
    public void cancel() {
        rgRange.check(checkedId);
    }

    public void showStatistics(SchStatisticsBean.ContentBean content) {
        // Cleared first, so missing or empty drawData leaves a blank chart rather than the
        // previous range's line.
        chart.clear();
        List<SchStatisticsBean.ContentBean.DrawDataBean> points = content.getDrawData();
        if (points != null && !points.isEmpty()) {
            List<Entry> entries = new ArrayList<>();
            final List<String> dates = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                // The x value is the point's index, not its date; the third point gets x 2, and
                // the axis formatter below turns 2 back into dates.get(2).
                entries.add(new Entry(i, points.get(i).getYval()));
                dates.add(points.get(i).getXkey());
            }
            LineChartHelper helper = new LineChartHelper(chart, new List[]{entries}, new String[]{""},
                    new int[]{Color.parseColor("#45A2FF")}, Color.parseColor("#999999"), 10f);
            // One data set with an empty label, so the legend is switched off.
            helper.setLegendEnabled(false);
            // Values outside the list, such as -1 or one past the last index, get an empty label;
            // fractions are truncated, so 1.5 shows dates.get(1). No second formatter is given.
            helper.setAxisFormatters((value, axis) -> value >= 0 && value < dates.size() ? dates.get((int) value) : "", null);
        }
        // The list is replaced even when drawData is empty, and a null list becomes empty, so rows
        // from the previous range are always cleared.
        adapter.setDataList(content.getList() == null ? new ArrayList<>() : content.getList());
    }

    /** One row per date: the date, then one line per shift ("name  08:00-20:00  120件"). */
    static class DayAdapter extends BaseRecyclerAdapter<SchStatisticsBean.ContentBean.ListBean> {
        @Override
        public int getItemLayoutId() {
            return R.layout.item_device_schedule;
        }

        @Override
        public BaseViewHolder2 createViewHolder(View view) {
            return new BaseViewHolder2(view);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<SchStatisticsBean.ContentBean.ListBean> list) {
            SchStatisticsBean.ContentBean.ListBean day = list.get(position);
            ((TextView) holder.findView(R.id.tv_date)).setText(day.getSch_date());
            // Shifts are joined by newlines; the separator goes only before the second and later
            // shifts, so no line is left blank.
            StringBuilder text = new StringBuilder();
            // A null detail list is handled like an empty one, and the row then shows the
            // placeholder text.
            if (day.getSch_detail() != null) {
                for (SchStatisticsBean.ContentBean.ListBean.SchDetailBean shift : day.getSch_detail()) {
                    if (text.length() > 0) text.append('\n');
                    text.append(shift.getSch_cust_name()).append("  ").append(shift.getSch_stime()).append('-')
                            .append(shift.getSch_etime()).append("  ").append(shift.getSch_sumpieces()).append("件");
                }
            }
            ((TextView) holder.findView(R.id.tv_detail)).setText(text.length() > 0 ? text : "暂无排班");
        }
    }
}
