/*
 * Shows downtime statistics as a header (work/stop pie chart, totals, time-range buttons, filter
 * label and three sort columns) above a paged list filled by DeviceDowntimeAdapter. Every load
 * goes through onRetry, which passes the current range, timeline, sort and page to
 * DeviceDowntimePresenter, and results come back through showDownTimeData. A fresh load resets
 * pageNo to 1 and timeline to null, while load-more keeps both and appends rows. The time type is
 * shared with other screens through AlarmFilterPrefs and re-read when the fragment is shown again.
 * For the today range, with the saved auto-refresh flag on, a Handler reloads five seconds after
 * each result.
 */
package com.dranevel.yuanwang.ui.device.statistics.downtime;

import android.annotation.SuppressLint;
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

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.DownTimeBean;
import com.dranevel.yuanwang.popupwindow.CustomPopup;
import com.dranevel.yuanwang.popupwindow.PopCustomTimeTool;
import com.dranevel.yuanwang.ui.device.statistics.config.DeviceConfigActivity;
import com.dranevel.yuanwang.widget.androidchart.charts.PieChart;
import com.dranevel.yuanwang.widget.androidchart.data.PieDataSet;
import com.dranevel.yuanwang.widget.androidchart.data.PieEntry;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import app.chart.PieChartHelper;
import event.EventMessage;
import prefs.AlarmFilterPrefs;
import session.UserSession;
import util.ClickGuard;

public class DeviceDowntimeFragment extends BaseFragment<DeviceDowntimePresenter>
        implements DownTimeView, View.OnClickListener,
        MultiRecycleView.OnMultiRecycleViewListener, PopCustomTimeTool.TimeSelectListener {
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    private EventMessage eventMessage;
    /**
     * Page requested next. It is 1 for a fresh load, and onLoadMore increments it. Timed reloads
     * only start while it is 1.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 20;
    /**
     * True when the next result replaces the list and updates the header summary; false when it is
     * appended as a further page.
     */
    private boolean isRefresh = true;
    private String tag = "DeviceDownimeFragment";
    private String userId = "";
    private String devIds = "";
    /**
     * Range code sent to the server ("today", "lastWeek", "lastMonth" or "define"). It is kept in
     * step with the numeric type 1 to 4 stored in AlarmFilterPrefs.
     */
    private String timeType = "today";
    private String startTime = "";
    private String endTime = "";
    private float workPercent = 0;
    private float stopPercent = 0;
    /**
     * Radio button id that cancel restores when the custom picker closes without a choice.
     */
    private int checkedId = -1;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    /**
     * Numeric time type last applied here. onHiddenChanged compares it with AlarmFilterPrefs to
     * spot a change made elsewhere.
     */
    private int lastFilterType = -1;
    private String filterText = "";
    /**
     * Value returned by the last fresh load and sent back with later page requests. It is cleared
     * before every fresh load so the server supplies a new one.
     */
    private String timeline = null;
    private String sortField = null;
    private String sortOrder = null;//正序ASC, 逆序DESC

    private LinearLayout sortContainer;
    private LinearLayout layoutDevName, layoutFlowerName, layoutUseTime;
    /**
     * Maps each sort column layout to its state: 0 unsorted, 1 descending, 2 ascending.
     */
    private HashMap sortStates = new LinkedHashMap<>();
    private DeviceDowntimeAdapter adapter;
    private List<DownTimeBean.ContentBean.ListBean> dataList;
    /**
     * MD5 of the first row's fields when the pie was last drawn during auto refresh. Clearing it
     * forces the next redraw.
     */
    private String lastChartKey = "";

    private void resetSortStates() {
        sortStates.put(layoutDevName, 0);
        sortStates.put(layoutFlowerName, 0);
        sortStates.put(layoutUseTime, 0);
    }

    /**
     * First resets every arrow in the sort container to the default image. Then only the clicked
     * column advances 0 → 1 → 2 → 0, and the others drop to 0, so one column is sorted at a time.
     * Example: a column at state 1 gets the up arrow and sortOrder becomes "ASC". Each column
     * layout must hold its arrow at child index 1. The caller sets sortField after this returns.
     */
    private void toggleSort(LinearLayout layout) {
        for (int i = 0; i < sortContainer.getChildCount(); i++) {
            LinearLayout layout2 = (LinearLayout) sortContainer.getChildAt(i);
            for (int j = 0; j < layout2.getChildCount(); j++) {
                View view = layout2.getChildAt(j);
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(R.mipmap.img_sort_default);
                }
            }
        }
        // Unboxing requires the layout to be a key of sortStates; a layout missing from the map
        // makes this line throw.
        int currentState = (int) sortStates.get(layout);
        ImageView imageView;
        View view2 = layout.getChildAt(1);
        switch (currentState) {
            case 0:
                // 默认 -> 降序
                resetSortStates();
                sortStates.put(layout, 1);
                if (view2 instanceof ImageView) {
                    imageView = (ImageView) view2;
                    imageView.setImageResource(R.mipmap.img_sort_down);
                }
                sortOrder = "DESC";
                break;

            case 1:
                // 降序 -> 升序
                resetSortStates();
                sortStates.put(layout, 2);
                if (view2 instanceof ImageView) {
                    imageView = (ImageView) view2;
                    imageView.setImageResource(R.mipmap.img_sort_up);
                }
                sortOrder = "ASC";
                break;

            case 2:
                // 升序 -> 默认
                resetSortStates();
                sortStates.put(layout, 0);


                if (view2 instanceof ImageView) {
                    imageView = (ImageView) view2;
                    imageView.setImageResource(R.mipmap.img_sort_default);
                }
                sortOrder = null;
                break;
        }
    }

    /**
     * startAutoRefresh sets this to false so timed reloads skip the loading overlay.
     * User-initiated reloads set it back to true.
     */
    private boolean autoRefreshEnabled = true;//为 false 时刷新不显示加载

    /**
     * Name filters are concatenated first, but for time types 1 to 3 the switch replaces the whole
     * text with the range label, so names remain only for other types. The UserSession screen
     * label is appended after " / ", or used alone when the text is empty. Example: type 2 with
     * label "L" gives the week label, then " / L".
     */
    private void updateFilterText() {
        filterText = "";
        if (!"".equals(AlarmFilterPrefs.getEquName())) {
            filterText += AlarmFilterPrefs.getEquName() + "  ";
            tvFilter.setText(filterText);
        }
        if (!"".equals(AlarmFilterPrefs.getFlowerName())) {
            filterText += AlarmFilterPrefs.getFlowerName() + "  ";
            tvFilter.setText(filterText);
        }
        if (!"".equals(AlarmFilterPrefs.getDevName())) {
            filterText += AlarmFilterPrefs.getDevName();
            tvFilter.setText(filterText);
        }
        if ("".equals(AlarmFilterPrefs.getEquName()) && "".equals(AlarmFilterPrefs.getFlowerName())
                && "".equals(AlarmFilterPrefs.getStartTime()) && "".equals(AlarmFilterPrefs.getEndTime())) {
            tvFilter.setText(R.string.filter);
        }
        //时间
        switch (AlarmFilterPrefs.getTimeType()) {
            case 1:
                filterText = getResources().getString(R.string.toady_time);
                break;
            case 2:
                filterText = getResources().getString(R.string.week_time);
                break;
            case 3:
                filterText = getResources().getString(R.string.month_time);
                break;

        }
        tvFilter.setText(filterText);
        if (!StringUtils.isEmpty(UserSession.getScreenLabel())) {
            if (tvFilter.getText().length() > 0) {
                tvFilter.setText(tvFilter.getText().toString() + " / " + UserSession.getScreenLabel());
            } else {
                tvFilter.setText(UserSession.getScreenLabel());
            }

        }
    }

    /**
     * Lets onStart skip the first start, since initListView has already issued the first load.
     */
    private Boolean firstStart = Boolean.TRUE;

    @Override
    protected void initView() {
        if (getArguments() != null) {
            devIds = getArguments().getString("dev_ids", "");
            tvTotalNum.setText(UserSession.getInstance().getSelectNums() + "/" + UserSession.getInstance().getTotalNums());
        }
        // Read before initListView issues the first load, because showDownTimeData and
        // startAutoRefresh unbox this Boolean. getBoolean yields false when nothing is saved.
        autoRefresh = SPUtils.getInstance().getBoolean("device_list_auto_refresh");
        initListView();
        // Must follow initListView, since the map keys are the header layouts it creates.
        resetSortStates();

    }

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;


    @Override
    protected void initData() {
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
        tvMenu.setOnClickListener(this);

    }

    @Override
    protected DeviceDowntimePresenter createPresenter() {
        return new DeviceDowntimePresenter(this);
    }


    private PieChart pieChart;
    private RadioGroup radioGroup;
    private RadioButton rbToday, rbLastWeek, rbLastMonth, rbCustom;
    private TextView tvWorkTime, tvStopTime, tvStopPercent, tvFilter, tvReset;
    PercentRelativeLayout rootLayout;

    /**
     * Inflates the list header and caches its views. initListView and updateFilterText rely on
     * rootLayout, radioGroup and tvFilter being set here first.
     */
    private View createHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.header_device_downtime2, null);
        rootLayout = (PercentRelativeLayout) headerView.findViewById(R.id.rootLayout);
        pieChart = (PieChart) headerView.findViewById(R.id.pieChart_downtime);
        rbToday = (RadioButton) headerView.findViewById(R.id.rb_today);
        rbLastWeek = (RadioButton) headerView.findViewById(R.id.rb_last_week);
        rbLastMonth = (RadioButton) headerView.findViewById(R.id.rb_last_month);
        rbCustom = (RadioButton) headerView.findViewById(R.id.rb_custom);

        tvWorkTime = (TextView) headerView.findViewById(R.id.tvWorkTime);
        tvStopTime = (TextView) headerView.findViewById(R.id.tvStopTime);
        tvStopPercent = (TextView) headerView.findViewById(R.id.tvStopPercent);
        tvFilter = (TextView) headerView.findViewById(R.id.tv_filter);
        radioGroup = (RadioGroup) headerView.findViewById(R.id.rg_tab);
        tvReset = (TextView) headerView.findViewById(R.id.tvReset);

        sortContainer = headerView.findViewById(R.id.sortContainer);
        layoutDevName = headerView.findViewById(R.id.layoutDevName);
        layoutFlowerName = headerView.findViewById(R.id.layoutFlowerName);
        layoutUseTime = headerView.findViewById(R.id.layoutUseTime);
        ImageView ivArrowDevName = headerView.findViewById(R.id.ivArrowDevName);
        ImageView ivArrowFlowerName = headerView.findViewById(R.id.ivArrowFlowerName);
        ImageView ivArrowUseTime = headerView.findViewById(R.id.ivArrowUseTime);

        rbToday.setOnClickListener(this);
        rbLastWeek.setOnClickListener(this);
        rbLastMonth.setOnClickListener(this);
        rbCustom.setOnClickListener(this);

        layoutDevName.setOnClickListener(this);
        layoutFlowerName.setOnClickListener(this);
        layoutUseTime.setOnClickListener(this);
        return headerView;
    }

    /**
     * The header must be added before setViewAspectRatio and radioGroup.check, which use views
     * from createHeaderView. A saved type picks the radio button and range code. -1 means nothing
     * is saved, so today is used and 1 is stored. onRetry then starts the first load and
     * updateFilterText fills the label.
     */
    private void initListView() {
        // add headview
        adapter = new DeviceDowntimeAdapter();
        mrv.setAdapter(adapter);
        mrv.addHeaderView(createHeaderView());

        // Sizes the header to a 1080 by 605 width-to-height ratio.
        setViewAspectRatio(rootLayout, 1080, 605);
        startTime = AlarmFilterPrefs.getStartTime();
        endTime = AlarmFilterPrefs.getEndTime();
        if (AlarmFilterPrefs.getTimeType() != -1) {
            switch (AlarmFilterPrefs.getTimeType()) {
                case 1:
                    checkedId = R.id.rb_today;
                    timeType = "today";
                    break;
                case 2:
                    checkedId = R.id.rb_last_week;
                    timeType = "lastWeek";
                    break;
                case 3:
                    checkedId = R.id.rb_last_month;
                    timeType = "lastMonth";
                    break;
                case 4:
                    checkedId = R.id.rb_custom;
                    timeType = "define";
                    break;

            }
            lastFilterType = AlarmFilterPrefs.getTimeType();
            radioGroup.check(checkedId);
        } else {
            checkedId = R.id.rb_today;
            AlarmFilterPrefs.setTimeType(1);
            lastFilterType = 1;
        }

        onRetry();
        updateFilterText();
    }

    /**
     * Removes any pending timed reload and marks polling cancelled, so a reload of page 1 cannot
     * interrupt paging. The next page is requested with isRefresh false, so no overlay shows and
     * its rows are appended.
     */
    @Override
    public void onLoadMore() {
        // auto refresh
        if (refreshHandler != null && !refreshCancelled) {
            // 上拉加载的时候停止定时器
            refreshCancelled = true;
            refreshHandler.removeCallbacksAndMessages(null);
        }
        isRefresh = false;
        this.pageNo++;
        onRetry();
    }

    /**
     * Called on request failure. It stops the pull-refresh spinner and hides the overlay so the
     * list does not stay in a loading state.
     */
    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);

        // stop refresh
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        hideLoading();
    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    /**
     * Receives the custom range from PopCustomTimeTool. Type 4 is stored as both the radio
     * selection and the shared time type, then a fresh load starts with the chosen range.
     */
    @Override
    public void onConfirm(String startTime, String endTime, int type) {
        checkedId = R.id.rb_custom;
        AlarmFilterPrefs.setTimeType(4);
        lastFilterType = 4;
        isRefresh = true;
        pageNo = 1;
        timeline = null;
        this.startTime = startTime;
        this.endTime = endTime;
        timeType = "define";
        onRetry();
        updateFilterText();

    }

    /**
     * Single entry point for every load. The overlay appears only for fresh loads while timed
     * reloading has not disabled it. The token is re-read from UserSession on each call.
     */
    @Override
    protected void onRetry() {
        if (autoRefreshEnabled && isRefresh) {
            showLoading2();
        }
        userId = UserSession.getUserToken();
        presenter.loadDownTime(userId, devIds, timeType, startTime, endTime, timeline, sortField, sortOrder, pageNo, pageSize);
    }

    /**
     * Called when the picker is dismissed without a choice; the radio selection goes back to the
     * last applied button.
     */
    @Override
    public void cancel() {
        radioGroup.check(checkedId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.al_device_range;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onClick(View view) {
        // The three range buttons clear the name filters and any custom range, hide the reset
        // label and start a fresh load. timeType is set before onRetry, so the request already
        // uses the new range; the shared type is stored right after.
        switch (view.getId()) {
            case R.id.rb_today:
                startTime = "";
                endTime = "";
                AlarmFilterPrefs.setEquName("");
                AlarmFilterPrefs.setFlowerName("");
                AlarmFilterPrefs.setDevName("");
                tvReset.setVisibility(View.GONE);
                autoRefreshEnabled = true;
                timeType = "today";
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                onRetry();
                checkedId = R.id.rb_today;
                AlarmFilterPrefs.setTimeType(1);
                lastFilterType = 1;
                updateFilterText();
                break;
            case R.id.rb_last_week:
                startTime = "";
                endTime = "";
                AlarmFilterPrefs.setEquName("");
                AlarmFilterPrefs.setFlowerName("");
                AlarmFilterPrefs.setDevName("");
                tvReset.setVisibility(View.GONE);
                autoRefreshEnabled = true;
                timeType = "lastWeek";
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                onRetry();
                checkedId = R.id.rb_last_week;
                AlarmFilterPrefs.setTimeType(2);
                lastFilterType = 2;
                updateFilterText();
                break;
            case R.id.rb_last_month:
                startTime = "";
                endTime = "";
                AlarmFilterPrefs.setEquName("");
                AlarmFilterPrefs.setFlowerName("");
                AlarmFilterPrefs.setDevName("");
                tvReset.setVisibility(View.GONE);
                autoRefreshEnabled = true;
                timeType = "lastMonth";
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                onRetry();
                checkedId = R.id.rb_last_month;
                AlarmFilterPrefs.setTimeType(3);
                lastFilterType = 3;
                updateFilterText();
                break;
            case R.id.rb_custom:
                // Repeated fast taps are ignored so the picker is not opened twice.
                if (ClickGuard.isFastClick()) return;
                PopCustomTimeTool.getInstance().show(getActivity(), smsv, 4);
                PopCustomTimeTool.getInstance().setOnTimeSelectListener(DeviceDowntimeFragment.this);
                break;
            case R.id.tvMenu:
                CustomPopup popup = new CustomPopup.Builder(context)
                        .setLayoutId(R.layout.pop_menu_time_define_tool)
                        .setAnimStyle(R.style.custom_pop_anim)
                        .setClickListener(new CustomPopup.ClickListener() {
                            @Override
                            public void onChildClick(View v) {
                                switch (v.getId()) {
                                    case R.id.layoutDeviceConfig:
                                        startActivity(new Intent(context, DeviceConfigActivity.class));
                                        break;
                                }
                            }
                        })
                        .create();
                // Places the popup above the menu with its right edge 10 px left of the menu's
                // right edge: x = left - (popupWidth - menuWidth) - 10. Example: a menu at 900
                // with width 60 and a popup width of 300 give x = 650, so the popup spans 650 to
                // 950.
                int[] location = new int[2];
                tvMenu.getLocationInWindow(location);
                popup.showAtLocation(tvMenu, Gravity.NO_GRAVITY,
                        location[0] - (popup.getWidth() - tvMenu.getMeasuredWidth()) - 10,
                        location[1] - popup.getHeight() - 2);

                break;
            // Each column click advances its sort state, records the field and reloads page 1.
            // When the state returns to 0, the field stays set while sortOrder is null.
            case R.id.layoutDevName:
                toggleSort(layoutDevName);
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                sortField = "devName";
                onRetry();
                break;
            case R.id.layoutFlowerName:
                toggleSort(layoutFlowerName);
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                sortField = "flowerName";
                onRetry();
                break;
            case R.id.layoutUseTime:
                toggleSort(layoutUseTime);
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                sortField = "useTime";
                onRetry();
                break;
        }
    }

    /**
     * Stores -1 as the shared time type so the next initListView falls back to today, and removes
     * any pending timed reload.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PopCustomTimeTool.getInstance().dismiss();
        AlarmFilterPrefs.setTimeType(-1);
        if (autoRefresh) {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
    }


    /**
     * Keeps the latest event. On the stat-adapter refresh type, it hands the current dataList to
     * the adapter again and drops the stored event.
     */
    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (event != null) {
            this.eventMessage = event;
        }
        if (eventMessage != null) {
            if (eventMessage.type == "device_refresh_stat_adapter") {
                adapter.setDataList(dataList);
                this.eventMessage = null;
            }
        }

    }

    /**
     * Hiding stops polling. On showing, a shared time type that differs from the last applied one
     * restores the matching radio button and range. For the custom type, an edited start or end
     * also counts as a change. A change reloads page 1 and refreshes the total count and label;
     * otherwise polling resumes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            Log.i(tag, "onHiddenChanged..hidden");
            if (autoRefresh) {
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacksAndMessages(null);
                }
            }
        } else {
            Log.i(tag, "onHiddenChanged...show");
            if (lastFilterType != AlarmFilterPrefs.getTimeType()) {
                AlarmFilterPrefs.setChanged(true);
                lastFilterType = AlarmFilterPrefs.getTimeType();
                switch (AlarmFilterPrefs.getTimeType()) {
                    case 1:
                        checkedId = R.id.rb_today;
                        timeType = "today";
                        break;
                    case 2:
                        checkedId = R.id.rb_last_week;
                        timeType = "lastWeek";
                        break;
                    case 3:
                        checkedId = R.id.rb_last_month;
                        timeType = "lastMonth";
                        break;
                    case 4:
                        checkedId = R.id.rb_custom;
                        timeType = "define";
                        startTime = AlarmFilterPrefs.getStartTime();
                        endTime = AlarmFilterPrefs.getEndTime();
                        break;

                }
                radioGroup.check(checkedId);
            } else {
                if (timeType.equals("define")) {
                    if (!startTime.equals(AlarmFilterPrefs.getStartTime()) || !endTime.equals(AlarmFilterPrefs.getEndTime())) {
                        AlarmFilterPrefs.setChanged(true);
                        startTime = AlarmFilterPrefs.getStartTime();
                        endTime = AlarmFilterPrefs.getEndTime();
                    }
                }
            }
            if (AlarmFilterPrefs.isChanged()) {
                tvTotalNum.setText(UserSession.getInstance().getSelectNums() + "/" + UserSession.getInstance().getTotalNums());
                updateFilterText();
                isRefresh = true;
                pageNo = 1;
                timeline = null;
                onRetry();
            } else {
                startAutoRefresh();
            }
        }


    }

    /**
     * The first start is covered by the initial load. Every later start resumes polling.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
        } else {
            startAutoRefresh();
        }
    }


    /**
     * Removes pending timed reloads while stopped; onStart schedules them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (autoRefresh) {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Pull-to-refresh re-enables the overlay, which timed reloads may have turned off, and reloads
     * page 1.
     */
    @Override
    public void onRefresh() {
        autoRefreshEnabled = true;
        isRefresh = true;
        pageNo = 1;
        timeline = null;
        onRetry();
    }

    /**
     * Boxed flag assigned in initView and unboxed wherever it is read, so it must be set before
     * any result arrives.
     */
    private Boolean autoRefresh;

    /**
     * The header summary and pie update only on fresh loads, and both percentages at zero clear
     * the chart and its key. With auto refresh on, the pie is redrawn only when the MD5 of the
     * first row's fields differs from lastChartKey, so polls returning the same leading row keep
     * the chart. An empty list builds the key from an empty string. Without auto refresh, every
     * fresh load redraws.
     */
    @Override
    public void showDownTimeData(DownTimeBean data) {
        hideLoading();
        mrv.stopRefresh();
        if (data.getContent() != null) {
            if (data.getContent().getSum() != null && isRefresh) {
                workPercent = data.getContent().getSum().getWorkPercent();
                stopPercent = data.getContent().getSum().getStopPercent();
                tvWorkTime.setText(data.getContent().getSum().getWorkTime());
                tvStopTime.setText(data.getContent().getSum().getStopTime());
                tvStopPercent.setText(String.valueOf(stopPercent));

                if (stopPercent == 0 && workPercent == 0) {
                    pieChart.clear();
                    lastChartKey = "";
                    pieChart.setNoDataText(getActivity().getString(R.string.str_no_data));
                } else {
                    if (autoRefresh) {
                        String mKey = "";
                        if (data.getContent().getList() != null && data.getContent().getList().size() != 0) {
                            DownTimeBean.ContentBean.ListBean lastTimeBean = (DownTimeBean.ContentBean.ListBean) data.getContent().getList().get(0);
                            mKey = lastTimeBean.getEqu_name()
                                    + lastTimeBean.getFlower_name()
                                    + lastTimeBean.getEqu_end_at()
                                    + lastTimeBean.getEqu_start_at()
                                    + lastTimeBean.getKeep_time();
                        }
                        if (!lastChartKey.equals(EncryptUtils.encryptMD5ToString(mKey))) {
                            // 不一样的key，就计算
                            lastChartKey = EncryptUtils.encryptMD5ToString(mKey);
                            setupPieChart();
                        }
                    } else {
                        setupPieChart();
                    }
                }
            }
            // A null list is treated as empty. Fresh loads replace dataList and store the returned
            // timeline, while later pages are appended. A page shorter than pageSize turns
            // load-more off; for example, 13 rows against a size of 20.
            List<DownTimeBean.ContentBean.ListBean> list = data.getContent().getList();

            if (list == null) {
                list = new ArrayList<>();
            }
            if (isRefresh) {
                timeline = Integer.toString(data.getTimeline());
                mrv.setLoadMoreable(true);
                dataList = list;
                if (list.size() == 0) {
                    if (smsv != null) {
                        smsv.setViewState(10001);
                    }
                } else {
                    if (smsv != null) {
                        smsv.setViewState(10001);
                    }
                }
                mrv.stopRefresh();
            } else {
                // Relies on dataList having been set by an earlier fresh load.
                dataList.addAll(list);
                if (smsv != null) {
                    smsv.setViewState(10001);
                }
                mrv.stopLoadMore();
            }
            if (list.size() < pageSize) {
                mrv.setLoadMoreable(false);
            }
            adapter.setDataList(dataList);
        } else {
            // 没有数据
            mrv.stopLoadMore();
            mrv.setLoadMoreable(false);
        }

        // Runs after every result, including empty ones, so polling continues while the conditions
        // in startAutoRefresh hold.
        startAutoRefresh();
    }

    /**
     * Polls only when the saved flag is on, the range is today and page 1 is shown. Pending
     * messages and callbacks are removed before posting, so repeated calls do not stack reloads.
     * Each reload's result calls this again, so reloads follow about five seconds after the
     * previous result rather than on a fixed clock.
     */
    private void startAutoRefresh() {
        // auto refresh
        if (autoRefresh && timeType.equals("today") && pageNo == 1) {
            autoRefreshEnabled = false;
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
            refreshCancelled = false;
            refreshHandler.postDelayed(refreshRunnable, 5 * 1000);
        }
    }

    /**
     * Sends message 1 to the handler, whose handleMessage ignores the message content and calls
     * onRetry.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(1);
        }
    };
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRetry();
        }
    };
    /**
     * Set when load-more stops polling, so onLoadMore removes callbacks only once;
     * startAutoRefresh sets it back to false.
     */
    private boolean refreshCancelled = false;

    /**
     * 绘制图形
     *
     */
    private void setupPieChart() {
        // Draws two slices from workPercent and stopPercent, which showDownTimeData sets first;
        // the colors pair in order with the entries. The helper gets three empty labels, gray
        // value text of size 12 placed outside the slices, a hole of radius 40, no legend and
        // percentage values.
        int[] colors = {Color.parseColor("#2fc6ca"), Color.parseColor("#f5cf87")};
        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(workPercent, getString(R.string.work_time)));
        values.add(new PieEntry(stopPercent, getString(R.string.stop_time)));
        if (values.size() == 0) return;

        PieChartHelper helper = new PieChartHelper(pieChart, values, new String[]{"", "", ""}, colors,
                12, Color.GRAY, PieDataSet.ValuePosition.OUTSIDE_SLICE);
        helper.setHole(0, 40f, 0, 40f);
        helper.setLegendEnabled(false);
        helper.setUsePercentValues(true);
    }
}
