/*
 * Shows a paged alarm list for the given devices under a header that holds a bar chart, summary
 * figures, time-range radio buttons and sortable column headers. Every load goes through onRetry,
 * which sends the current range, sort, timeline and page to the presenter. The presenter answers
 * in showAlarmList, which updates the header on first-page loads, replaces or extends the list,
 * and then schedules the next poll. Range choices are stored in AlarmFilterPrefs as codes 1 today,
 * 2 last week, 3 last month and 4 custom, so onHiddenChanged can pick up a stored change.
 * Auto-refresh is a Handler that re-runs onRetry every five seconds while it is enabled, the range
 * is today and page one is showing.
 */
package com.dranevel.yuanwang.ui.device.statistics.alarm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.AlarmBean;
import com.dranevel.yuanwang.popupwindow.CustomPopup;
import com.dranevel.yuanwang.popupwindow.PopCustomTimeTool;
import com.dranevel.yuanwang.ui.device.statistics.config.DeviceConfigActivity;
import com.dranevel.yuanwang.widget.androidchart.charts.BarChart;
import com.dranevel.yuanwang.widget.androidchart.data.BarEntry;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import com.dranevel.yuanwang.widget.androidchart.animation.Easing;
import com.dranevel.yuanwang.widget.androidchart.components.AxisBase;
import com.dranevel.yuanwang.widget.androidchart.data.BarData;
import com.dranevel.yuanwang.widget.androidchart.formatter.IAxisValueFormatter;
import com.dranevel.yuanwang.widget.androidchart.formatter.IValueFormatter;
import com.dranevel.yuanwang.widget.androidchart.utils.ViewPortHandler;

import app.chart.BarChartHelper;

import util.ClickGuard;

import event.EventMessage;

import prefs.AlarmFilterPrefs;
import session.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

/**
 * Serves as the view for AlarmPresenter, as the list's refresh and load-more listener, as the
 * click listener for every header control and the menu, and as the receiver of the custom time
 * popup's result.
 */
public class DeviceAlarmFragment extends BaseFragment<AlarmPresenter> implements AlarmView, MultiRecycleView.OnMultiRecycleViewListener, View.OnClickListener, PopCustomTimeTool.TimeSelectListener {
    /**
     * Holds the last event received by onEvent until an event of the adapter-refresh type has been
     * applied, then it is cleared.
     */
    private EventMessage eventMessage;
    private String TAG = "DeviceAlarmFragment";
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    //缓存页
    private Integer pageIndex = 1;
    /**
     * Sets the page size for every request; a response with fewer rows turns load-more off. The
     * one-based pageIndex above is incremented by load-more and reset to 1 by every first-page
     * load, which also gates auto-refresh.
     */
    private Integer pageSize = 20;
    /**
     * True when the next response should replace the list and update the header; false when it
     * should be appended after a load-more.
     */
    private boolean isRefreshing = true;
    private AlarmListAdapter listAdapter;

    /**
     * Holds the rows bound to the adapter; a refresh replaces it and a load-more extends it.
     */
    private List<AlarmBean.ContentBean.ListBean> alarmList;

    private BarChart barChart;
    private RadioGroup radioGroup;
    private RadioButton rbToday;
    private RadioButton rbLastWeek;
    private RadioButton rbLastMonth;
    private RadioButton rbDefine;
    private TextView tvConditions;
    private TextView tvWarnKeepTime;
    private TextView tvWarnPercent;
    private TextView tvEachSecond;
    private LinearLayout sortContainer;
    private LinearLayout layoutDevName;
    private LinearLayout layoutWarnName;
    private LinearLayout layoutUseTime;


    //时间类型
    private String scopeKey = "";
    /**
     * Holds the device ids from the fragment arguments, or empty when none were passed.
     */
    private String devIds = "";
    /**
     * Range keyword sent to the presenter: today, lastWeek, lastMonth or define; only define goes
     * with startTime and endTime.
     */
    private String timeType = "today";
    private String startTime = "";
    private String endTime = "";
    /**
     * Radio button of the applied range; cancel re-checks it, so the custom button does not stay
     * selected when no custom range is confirmed.
     */
    private int checkedRadioId = -1;
    /**
     * Time-type code this fragment last applied; onHiddenChanged compares it with the stored code
     * to detect a change.
     */
    private int lastTimeType = -1;
    // 条件文字
    private String conditionText = "";

    //时间轴
    private String timeline = null;
    /**
     * Thousands-grouped format with up to two decimals for bar labels, e.g. 1234.5 prints as
     * 1,234.5; drawChart creates it anew on each call.
     */
    private DecimalFormat decimalFormat;

    /**
     * Column key sent for sorting; it stays set even after that column's order cycles back to
     * null.
     */
    private String sortField = null;
    /**
     * DESC, ASC or null, as set by toggleSortOrder.
     */
    private String sortOrder = null;
    /**
     * MD5 of the first-row key behind the last chart drawn while auto-refresh is on; it is reset
     * when the summary is all zero, so the next non-zero result is drawn.
     */
    private String lastChartKey = "";
    /**
     * Read once in initView from the device_list_auto_refresh preference; scheduleAutoRefresh and
     * the lifecycle cancels check it.
     */
    private Boolean autoRefresh;
    /**
     * Lets onStart skip the first start, because setupViews has already started a load whose
     * response schedules polling.
     */
    private Boolean firstStart = true;
    /**
     * Decides whether onRetry shows the loading overlay; scheduleAutoRefresh clears it so timed
     * polls load quietly, and pull-to-refresh and preset range clicks set it again.
     */
    private boolean needDelayRefresh = true;

    /**
     * Sort state per header layout: 0 none, 1 descending, 2 ascending. resetSortStates must fill
     * it before the first toggle, since toggleSortOrder unboxes the looked-up value.
     */
    private HashMap sortStates = new LinkedHashMap<>();


    /**
     * Inflates the list header and keeps references to the chart, range buttons, summary texts and
     * sort layouts; every range button and sort layout routes its clicks to onClick.
     */
    private View createHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.item_device_statis_header, null);
        barChart = headerView.findViewById(R.id.barChart);
        rbToday = headerView.findViewById(R.id.rbToday);
        rbLastWeek = headerView.findViewById(R.id.rbLastWeek);
        rbLastMonth = headerView.findViewById(R.id.rbLastMonth);
        rbDefine = headerView.findViewById(R.id.rbDefine);
        tvConditions = headerView.findViewById(R.id.tvConditions);
        tvWarnKeepTime = headerView.findViewById(R.id.tvWarnKeepTime);
        tvWarnPercent = headerView.findViewById(R.id.tvWarnPercent);
        tvEachSecond = headerView.findViewById(R.id.tvEachSecond);
        radioGroup = headerView.findViewById(R.id.radioGroup);
        sortContainer = headerView.findViewById(R.id.ll_sort);
        layoutDevName = headerView.findViewById(R.id.ll_dev_name);
        layoutWarnName = headerView.findViewById(R.id.ll_warn_name);
        layoutUseTime = headerView.findViewById(R.id.ll_use_time);
        ImageView devNameIv = headerView.findViewById(R.id.iv_dev_name);
        ImageView warnNameIv = headerView.findViewById(R.id.iv_warn_name);
        ImageView useTimeIv = headerView.findViewById(R.id.iv_use_time);

        rbToday.setOnClickListener(this);
        rbLastWeek.setOnClickListener(this);
        rbLastMonth.setOnClickListener(this);
        rbDefine.setOnClickListener(this);

        layoutDevName.setOnClickListener(this);
        layoutWarnName.setOnClickListener(this);
        layoutUseTime.setOnClickListener(this);
        return headerView;
    }

    /**
     * Attaches the adapter and header, restores the stored range and starts the first load. The
     * header must be added first, because radioGroup and tvConditions come from it.
     */
    private void setupViews() {
        listAdapter = new AlarmListAdapter();
        mrv.setAdapter(listAdapter);
        mrv.addHeaderView(createHeaderView());
        setViewAspectRatio(barChart, 1024, 495);
        startTime = AlarmFilterPrefs.getStartTime();
        endTime = AlarmFilterPrefs.getEndTime();

        // Codes 1 to 4 each select a radio button and a range keyword; the button is checked in
        // code, which does not trigger onClick.
        if (AlarmFilterPrefs.getTimeType() != -1) {
            switch (AlarmFilterPrefs.getTimeType()) {
                case 1:
                    checkedRadioId = R.id.rbToday;
                    timeType = "today";
                    break;
                case 2:
                    checkedRadioId = R.id.rbLastWeek;
                    timeType = "lastWeek";
                    break;
                case 3:
                    checkedRadioId = R.id.rbLastMonth;
                    timeType = "lastMonth";
                    break;
                case 4:
                    checkedRadioId = R.id.rbDefine;
                    timeType = "define";
                    break;
            }
            lastTimeType = AlarmFilterPrefs.getTimeType();
            radioGroup.check(checkedRadioId);
        } else {
            // No stored range, as after onDestroyView stores -1: today is used and code 1 is
            // stored.
            checkedRadioId = R.id.rbToday;
            AlarmFilterPrefs.setTimeType(1);
            lastTimeType = 1;
        }
        // Loads page one with the restored values, then writes the condition line from the same
        // stored values.
        onRetry();
        updateConditionText();

    }

    /**
     * Sets all three sort layouts back to state 0; callers then set the clicked one, so at most
     * one column is sorted at a time.
     */
    private void resetSortStates() {
        sortStates.put(layoutDevName, 0);
        sortStates.put(layoutWarnName, 0);
        sortStates.put(layoutUseTime, 0);
    }

    /**
     * Advances the clicked column through none, descending, ascending and back to none, updating
     * sortOrder and the icons. Every child of the sort container must be a LinearLayout whose
     * second child is its icon.
     */
    private void toggleSortOrder(LinearLayout layout) {
        // 重置所有布局的图标
        for (int i = 0; i < sortContainer.getChildCount(); i++) {
            LinearLayout childLayout = (LinearLayout) sortContainer.getChildAt(i);
            for (int j = 0; j < childLayout.getChildCount(); j++) {
                View child = childLayout.getChildAt(j);
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(R.drawable.sort); // 设置为默认图标
                }
            }
        }

        // Example: a column at state 1 moves to 2, shows the up icon and sets ASC, while the other
        // columns drop to 0.
        int state = (int) sortStates.get(layout);
        switch (state) {
            case 0: // 默认状态，点击后应为降序
                resetSortStates();
                sortStates.put(layout, 1);
                View child1 = layout.getChildAt(1); // 获取子视图
                if (child1 instanceof ImageView) {
                    ((ImageView) child1).setImageResource(R.drawable.down); // 设置为倒三角
                }
                sortOrder = "DESC";
                break;
            case 1: // 降序状态，点击后应为升序
                resetSortStates();
                sortStates.put(layout, 2);
                View child2 = layout.getChildAt(1); // 获取子视图
                if (child2 instanceof ImageView) {
                    ((ImageView) child2).setImageResource(R.drawable.up); // 设置为正三角
                }
                sortOrder = "ASC";
                break;
            case 2: // 升序状态，点击后应为默认状态
                resetSortStates();
                sortStates.put(layout, 0);
                View child = layout.getChildAt(1); // 获取子视图
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(R.drawable.sort); // 设置为默认图标
                }
                sortOrder = null;
                break;
        }
    }

    /**
     * Builds the condition line. Filter names are appended first, but the final setText below
     * shows only what conditionText holds after the range switch.
     */
    private void updateConditionText() {
        conditionText = "";
        if (!"".equals(AlarmFilterPrefs.getEquName())) {
            conditionText += AlarmFilterPrefs.getEquName() + "  ";
            tvConditions.setText(conditionText);
        }
        if (!"".equals(AlarmFilterPrefs.getFlowerName())) {
            conditionText += AlarmFilterPrefs.getFlowerName() + "  ";
            tvConditions.setText(conditionText);
        }
        if (!"".equals(AlarmFilterPrefs.getDevName())) {
            conditionText += AlarmFilterPrefs.getDevName();
            tvConditions.setText(conditionText);
        }
        if ("".equals(AlarmFilterPrefs.getEquName()) && "".equals(AlarmFilterPrefs.getFlowerName()) && "".equals(AlarmFilterPrefs.getStartTime()) && "".equals(AlarmFilterPrefs.getEndTime())) {
            tvConditions.setText(R.string.press_select_condition);
        }
        // For codes 1 to 3 the range label replaces the names, so the names remain only for the
        // custom range.
        switch (AlarmFilterPrefs.getTimeType()) {
            case 1:
                conditionText = getResources().getString(R.string.today);
                break;
            case 2:
                conditionText = getResources().getString(R.string.last_week);
                break;
            case 3:
                conditionText = getResources().getString(R.string.last_month);
                break;
        }
        tvConditions.setText(conditionText);
        // A non-empty screen label is appended after " / ", or shown alone when the line is empty.
        if (!StringUtils.isEmpty(UserSession.getScreenLabel())) {
            if (tvConditions.getText().length() > 0) {
                tvConditions.setText(tvConditions.getText().toString() + " / " + UserSession.getScreenLabel());
            } else {
                tvConditions.setText(UserSession.getScreenLabel());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_alarm;
    }

    /**
     * Schedules the next poll in five seconds. Pending posts are removed first so repeated calls
     * keep a single timer, and refreshCancelled is cleared so a later load-more can cancel again.
     */
    private void scheduleAutoRefresh() {
        if (autoRefresh && timeType.equals("today") && pageIndex == 1) {
            needDelayRefresh = false;
            if (refreshHandler != null)
                refreshHandler.removeCallbacksAndMessages(null);
            refreshCancelled = false;
            refreshHandler.postDelayed(refreshRunnable, 5 * 1000);
        }
    }

    /**
     * Draws one bar per chart entry, labels each bar with its title and count, and sets the
     * value-axis range. Bars sit at x = i + 0.5, so getChartIndex and getEntryIndex both map a bar
     * back to index i.
     */
    private void drawChart(List<AlarmBean.ContentBean.DrawdataBean> alarmRank) {
        int roomCount = alarmRank.size();
        decimalFormat = new DecimalFormat("#,###.##");
        // 每段颜色
        int sectorColors[] = {Color.parseColor("#2fc6ca"), Color.parseColor("#b6a2df")};
        // 标题数组
        String flagTitle[] = new String[roomCount];
        for (int i = 0; i < roomCount; i++)
            flagTitle[i] = stripLcnSuffix(alarmRank.get(i).getWarn_title());
        // 数据
        ArrayList<BarEntry>[] datas = new ArrayList[roomCount];
        ArrayList<BarEntry> ranks = new ArrayList<BarEntry>();
        final double[] flagCount = new double[roomCount];
        for (Integer i = 0; i < roomCount; i++) {
            float sweepAngle = 0.50f;
            ranks.add(new BarEntry(i + sweepAngle, alarmRank.get(i).getCnt()));
            flagCount[i] = alarmRank.get(i).getCnt();
        }
        datas[0] = ranks;

        if (barChart.getData() != null)
            ((BarData) barChart.getData()).clearValues();

        BarChartHelper barChartHelper = new BarChartHelper(barChart, datas, flagTitle, sectorColors, Color.parseColor("#999999"), 8f);
        // Fewer than four bars are narrowed: 1 bar gives 0.55 - 3 * 0.14 = 0.13, 2 give 0.27, 3
        // give 0.41.
        if (roomCount < 4)
            barChartHelper.setBarWidth(0.55f - (4 - roomCount) * 0.14f);
        else
            barChartHelper.setBarWidth(0.55f);

        barChartHelper.setDrawValues(true);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(false);
        barChart.animateY(2000, Easing.EasingOption.EaseInOutQuart);
        // X-axis labels are blanked; titles appear in the value labels set below instead.
        barChartHelper.setAxisFormatters(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return "";
                    }
                }, null);
        barChart.getLegend().setEnabled(false);

        ((BarData) barChart.getData()).setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPort) {
                // Gives a blank label for an empty title or a zero count. Titles longer than four
                // characters break after the fourth, e.g. "ABCDEFG" with 1234.5 gives ABCD, EFG
                // and 1,234.5 on three lines.
                if ("".equals(flagTitle[getChartIndex(entry)]) || flagCount[getEntryIndex(entry)] == 0)
                    return "";
                if (StringUtils.length(flagTitle[getChartIndex(entry)]) > 4) {
                    return flagTitle[getChartIndex(entry)].substring(0, 4) + "\n"
                            + flagTitle[getChartIndex(entry)].substring(4, flagTitle[getChartIndex(entry)].length())
                            + "\n" + decimalFormat.format(flagCount[getEntryIndex(entry)]);
                } else {
                    return flagTitle[getChartIndex(entry)] + "\n" + decimalFormat.format(flagCount[getEntryIndex(entry)]);
                }
            }
        });


        // A zero maximum falls back to 100; the top is then raised by 1/5.5 of itself to leave
        // headroom, e.g. 110 becomes 130.
        float yMax = ((BarData) barChart.getData()).getYMax();
        if (yMax == 0) {
            yMax = 100;
        } else {
            yMax = ((BarData) barChart.getData()).getYMax();
        }
        yMax = yMax + yMax / 5.5f;
        barChart.getAxisLeft().setAxisMaximum(yMax);

        // The bottom is lowered by a fifth, e.g. 50 becomes 40; a zero minimum stays at zero.
        float yMin = ((BarData) barChart.getData()).getYMin();
        if (yMin == 0) {
            yMin = 0;
        }
        yMin = yMin - yMin / 5f;
        barChart.getAxisLeft().setAxisMinimum(yMin);
    }

    /**
     * 去除包含"!LCN"
     */
    private String stripLcnSuffix(String name) {
        // Removes every occurrence of the marker, but only when it first appears after position 0;
        // a name that starts with it comes back unchanged.
        return name.indexOf("!LCN") > 0 ? name.replaceAll("!LCN", "") : name;
    }

    /**
     * Runs after the five-second delay and hands over to refreshHandler as message 1.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(1);
        }
    };
    /**
     * Reloads through onRetry for any message. Built with the no-argument constructor, it uses the
     * looper of the thread that creates the fragment. removeCallbacksAndMessages(null) clears both
     * the pending runnable and any pending message.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            onRetry();
        }
    };

    /**
     * Set by the first load-more so that later load-mores skip the cancel; scheduleAutoRefresh
     * clears it.
     */
    private boolean refreshCancelled = false;

    /***************************************** MultiRecycleView 接口 ****************************************/
    @Override
    public void onRefresh() {
        // Pull-to-refresh shows the loader and replaces the list with page one; the timeline is
        // dropped, so none is sent and the new response's timeline is adopted.
        needDelayRefresh = true;
        isRefreshing = true;
        pageIndex = 1;
        timeline = null;
        onRetry();
    }

    @Override
    public void onLoadMore() {
        // 取消自动刷新
        if (refreshHandler != null) {
            // Polling stops once the user pages past page one.
            if (!refreshCancelled) {
                refreshCancelled = true;
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
        // Later pages are appended; since pageIndex is no longer 1, scheduleAutoRefresh stays idle
        // until a first-page reload.
        isRefreshing = false;
        pageIndex++;
        onRetry();
    }


    /**
     * Maps a bar's x of i + 0.5 back to i, e.g. 2.5 gives 2; used to index titles.
     */
    public int getChartIndex(Entry entry) {

        return (int) (entry.getX() - 0.5);
    }

    /**
     * Truncates x, which for i + 0.5 also gives i; used to index counts.
     */
    public int getEntryIndex(Entry entry) {

        return (int) (entry.getX());
    }

    /****************************************** MVP 接口 *****************************************/
    @Override
    protected AlarmPresenter createPresenter() {
        return new AlarmPresenter(this);
    }

    /**
     * Re-checks the radio button of the applied range, so a cancelled custom choice does not leave
     * the custom button selected.
     */
    @Override
    public void cancel() {
        radioGroup.check(checkedRadioId);
    }

    @Override
    protected void initView() {
        // Reads device ids and shows the selected/total counts from UserSession.
        if (getArguments() != null) {
            devIds = getArguments().getString("dev_ids", "");
            String selectedCount = UserSession.getInstance().getSelectNums();
            tvTotalNum.setText(selectedCount + "/" + UserSession.getInstance().getTotalNums());
        }
        // Must be read before setupViews, whose first response reaches scheduleAutoRefresh, which
        // unboxes this value.
        autoRefresh = SPUtils.getInstance().getBoolean("device_list_auto_refresh");
        setupViews();
        // Sort states are only read on a sort click, so filling them after setupViews is enough.
        resetSortStates();

    }

    @Override
    protected void initData() {
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
        tvMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择时间
            case R.id.rbToday:
                // Preset range: custom times are cleared in memory and in storage, page one
                // reloads with the loader, and then code 1 is stored. onRetry reads only fields,
                // while updateConditionText reads the stored code, so it must run after
                // setTimeType.
                needDelayRefresh = true;
                timeType = "today";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setEndTime("");
                AlarmFilterPrefs.setStartTime("");
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                onRetry();
                AlarmFilterPrefs.setRangeText("");
                checkedRadioId = R.id.rbToday;
                AlarmFilterPrefs.setTimeType(1);
                lastTimeType = 1;
                updateConditionText();
                break;
            // Same steps as today, with code 2.
            case R.id.rbLastWeek:
                needDelayRefresh = true;
                timeType = "lastWeek";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setEndTime("");
                AlarmFilterPrefs.setStartTime("");
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                onRetry();
                AlarmFilterPrefs.setRangeText("");
                checkedRadioId = R.id.rbLastWeek;
                AlarmFilterPrefs.setTimeType(2);
                lastTimeType = 2;
                updateConditionText();
                break;
            // Same steps as today, with code 3.
            case R.id.rbLastMonth:
                needDelayRefresh = true;
                timeType = "lastMonth";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setEndTime("");
                AlarmFilterPrefs.setStartTime("");
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                onRetry();
                AlarmFilterPrefs.setRangeText("");
                checkedRadioId = R.id.rbLastMonth;
                AlarmFilterPrefs.setTimeType(3);
                lastTimeType = 3;
                updateConditionText();
                break;
            case R.id.rbDefine:
                // Ignores fast repeated taps; the result comes back through onConfirm or cancel.
                if (ClickGuard.isFastClick()) return;
                PopCustomTimeTool.getInstance().show(getActivity(), smsv, 3);
                PopCustomTimeTool.getInstance().setOnTimeSelectListener(this);
                break;
            // 列表排序
            case R.id.ll_dev_name:
                // Cycles the column's order, then reloads page one sorted by this column.
                toggleSortOrder(layoutDevName);
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                sortField = "devName";
                onRetry();
                break;
            case R.id.ll_warn_name:
                toggleSortOrder(layoutWarnName);
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                sortField = "warnName";
                onRetry();
                break;
            case R.id.ll_use_time:
                toggleSortOrder(layoutUseTime);
                isRefreshing = true;
                pageIndex = 1;
                timeline = null;
                sortField = "useTime";
                onRetry();
                break;
            case R.id.tv_menu:
                CustomPopup customPopup = new CustomPopup
                        .Builder(context)
                        .setLayoutId(R.layout.pop_menu_devices)
                        .setAnimStyle(R.style.PopupAnimation)
                        .setClickListener(new CustomPopup.ClickListener() {
                            @Override
                            public void onChildClick(View v) {
                                switch (v.getId()) {
                                    case R.id.setting:
                                        startActivity(new Intent(context, DeviceConfigActivity.class));
                                        break;
                                }
                            }
                        }).create();
                //小于0向上移动
                int[] loc = new int[2];
                // Places the popup just above the menu with its right edge 10 px left of the
                // menu's right edge, e.g. x 900, popup 300 wide and menu 100 wide give 690.
                tvMenu.getLocationInWindow(loc);
                customPopup.showAtLocation(tvMenu,
                        Gravity.NO_GRAVITY,
                        loc[0] - (customPopup.getWidth() - tvMenu.getMeasuredWidth()) - 10,
                        loc[1] - customPopup.getHeight() - 2);
                break;
        }
    }

    @Override
    public void onConfirm(String start, String end, int selectListType) {
        // Applies a confirmed custom range: stores code 4, keeps start and end in memory and
        // reloads page one.
        checkedRadioId = R.id.rbDefine;
        AlarmFilterPrefs.setTimeType(4);
        lastTimeType = 4;
        isRefreshing = true;
        pageIndex = 1;
        timeline = null;
        startTime = start;
        endTime = end;
        timeType = "define";
        onRetry();
        updateConditionText();
    }

    //*******************************************接口回调**********************************
    @Override
    public void showAlarmList(AlarmBean alarmBean) {
        // Handles every list response: the header summary and chart change only on first-page
        // loads, the list is replaced or extended, and polling is rescheduled at the end.
        hideLoading2();
        mrv.stopRefresh();

        if (alarmBean.getContent() != null) {
            if (alarmBean.getContent().getDataSum() != null && isRefreshing) {
                tvWarnKeepTime.setText(getString(R.string.alarm_duration) + ":" + alarmBean.getContent().getDataSum().getWarnKeepTime());
                tvWarnPercent.setText(getString(R.string.alarm_percent) + ":" + alarmBean.getContent().getDataSum().getWarnPercent());
                tvEachSecond.setText(getString(R.string.avg_alarm_sec) + ":" + alarmBean.getContent().getDataSum().getEachSecond());
                // All three summary values being "0" means no alarms: the chart is cleared and
                // lastChartKey is reset so the next non-zero result redraws.
                if ("0".equals(alarmBean.getContent().getDataSum().getWarnKeepTime()) &&
                        "0".equals(alarmBean.getContent().getDataSum().getWarnPercent()) &&
                        "0".equals(alarmBean.getContent().getDataSum().getEachSecond())) {
                    barChart.clear();
                    lastChartKey = "";
                } else {
                    // During auto-refresh, the chart is redrawn only when the MD5 of the
                    // first row's key changes. Identical polls therefore leave the chart alone.
                    if (autoRefresh) {
                        // The key joins the first row's equipment name, warning name, start, end
                        // and keep time without separators.
                        String chartKey = "";
                        if (alarmBean.getContent().getList() != null && alarmBean.getContent().getList().size() != 0) {
                            AlarmBean.ContentBean.ListBean list = alarmBean.getContent().getList().get(0);
                            chartKey = list.getEqu_name() + list.getWarn_name() + list.getEqu_start_at() + list.getEqu_end_at() + list.getKeep_time();
                        }
                        if (!lastChartKey.equals(EncryptUtils.encryptMD5ToString(chartKey))) {
                            lastChartKey = EncryptUtils.encryptMD5ToString(chartKey);
                            drawChart(alarmBean.getContent().getDrawdata());
                        }
                    } else {
                        drawChart(alarmBean.getContent().getDrawdata());
                    }
                }
            }

            List<AlarmBean.ContentBean.ListBean> rows = alarmBean.getContent().getList();
            if (rows == null) {
                rows = new ArrayList<>();
            }

            // First page: the response's timeline is kept for later pages, load-more is re-enabled
            // and the list is replaced; an empty result sets the same content state as a non-empty
            // one.
            if (isRefreshing) {
                /*********  下拉刷新 *********/
                timeline = Integer.toString(alarmBean.getTimeline());
                mrv.setLoadMoreable(true);
                alarmList = rows;

                if (alarmList.size() == 0) {
                    if (smsv != null)
                        smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                } else {
                    if (smsv != null)
                        smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                }

            } else {
                /*********  加载更（新追加） *********/
                alarmList.addAll(rows);
                // Appended pages show the content state and end the load-more spinner.
                if (smsv != null) {
                    Log.w("STATE", "STATE_CONTENT");
                    smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                }
                mrv.stopLoadMore();
            }
            // A short page ends paging, e.g. 13 rows against pageSize 20; a full page of 20 leaves
            // load-more on.
            if (rows.size() < pageSize) {
                mrv.setLoadMoreable(false);
            }
            listAdapter.setDataList(alarmList);
        } else {
            /*********  加载更（无新追加） *********/
            mrv.stopLoadMore();
            // No content: paging stops.
            mrv.setLoadMoreable(false);
        }
        // Runs after every response, so each first-page poll schedules the next one.
        scheduleAutoRefresh();
    }

    @Override
    protected void onRetry() {
        // Single entry for all loads, whether from user actions, setup or the poll timer. The
        // loader shows only when both flags are true, so timed polls and load-more run without it.
        if (needDelayRefresh && isRefreshing)
            showLoading2();

        // Reads the user token on every call and sends it as the first argument; a poll reuses the
        // current page, sort and timeline.
        scopeKey = UserSession.getUserToken();
        presenter.loadAlarms(scopeKey, devIds, timeType, startTime, endTime, timeline, sortField, sortOrder, pageIndex, pageSize);
    }

    @Override
    public void showErrorResult(ApiResult result) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showInfo(String info) {
        // Shows the message and ends any pull-to-refresh and loading overlay.
        ToastUtils.showShort(info);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        hideLoading2();
    }

    @Override
    public void showLoadingDialog() {

    }

    /***************************************** Fragment 生命周期 *******************************************/

    @Override
    public void onDestroyView() {
        // Dismisses the shared time popup and stores -1 so the next setupViews starts on today;
        // pending polls are removed when auto-refresh is on.
        super.onDestroyView();
        PopCustomTimeTool.getInstance().dismiss();
        AlarmFilterPrefs.setTimeType(-1);
        if (autoRefresh) {
            if (refreshHandler != null)
                refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Keeps the event and applies it when its type equals the adapter-refresh literal by ==;
        // the current list is then rebound and the stored event cleared.
        if (event != null) eventMessage = event;
        if (eventMessage != null && eventMessage.type == "device_refresh_stat_adapter") {
            listAdapter.setDataList(alarmList);
            eventMessage = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, pending polls are removed.
        if (hidden) {
            Log.i(TAG, "onHiddenChanged..hidden");
            if (autoRefresh) {
                if (refreshHandler != null)
                    refreshHandler.removeCallbacksAndMessages(null);
            }
        } else {
            Log.i(TAG, "onHiddenChanged..show");
            // 如果用户调整了时间过滤器
            if (lastTimeType != AlarmFilterPrefs.getTimeType()) {
                // The stored code differs from the one last applied here: the filter is marked
                // changed and the range, radio and, for code 4, the stored times are synced.
                // RadioGroup.check fires no click listener, so the reload happens below.
                AlarmFilterPrefs.setChanged(true);
                lastTimeType = AlarmFilterPrefs.getTimeType();
                switch (AlarmFilterPrefs.getTimeType()) {
                    case 1:
                        checkedRadioId = R.id.rbToday;
                        timeType = "today";
                        break;
                    case 2:
                        checkedRadioId = R.id.rbLastWeek;
                        timeType = "lastWeek";
                        break;
                    case 3:
                        checkedRadioId = R.id.rbLastMonth;
                        timeType = "lastMonth";
                        break;
                    case 4:
                        checkedRadioId = R.id.rbDefine;
                        timeType = "define";
                        startTime = AlarmFilterPrefs.getStartTime();
                        endTime = AlarmFilterPrefs.getEndTime();
                        break;
                }
                radioGroup.check(checkedRadioId);
            } else if (timeType.equals("define")) {

                // With the same custom code, different stored times also count as a change.
                if (!startTime.equals(AlarmFilterPrefs.getStartTime()) || !endTime.equals(AlarmFilterPrefs.getEndTime())) {
                    AlarmFilterPrefs.setChanged(true);
                    startTime = AlarmFilterPrefs.getStartTime();
                    endTime = AlarmFilterPrefs.getEndTime();
                }
            }

            // After a change, the counts and condition line refresh and page one reloads;
            // otherwise polling resumes.
            if (AlarmFilterPrefs.isChanged()) {
                String selectedCount = UserSession.getInstance().getSelectNums();
                tvTotalNum.setText(selectedCount + "/" + UserSession.getInstance().getTotalNums());
                updateConditionText();
                isRefreshing = true;
                pageIndex = 1; //从第一页加载数据
                onRetry();
            } else {
                scheduleAutoRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips the first start, whose load setupViews already began; later starts resume polling.
        if (firstStart) {
            firstStart = false;
        } else {
            scheduleAutoRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending polls are removed whenever the fragment stops.
        if (autoRefresh) {
            if (refreshHandler != null)
                refreshHandler.removeCallbacksAndMessages(null);
        }
    }

}
