/*
 * Loads and shows output statistics: summary totals, a line chart over the chosen period, and rows
 * shown as a gallery, a list or a paged table. Every load goes through onRetry, which sends the
 * time range, view type, row filter and paging to OutputPresenter. showContent applies the
 * response, with isRefresh and updateList deciding whether the summary and chart are redrawn and
 * whether rows are replaced, appended or kept. The time choice is stored in AlarmFilterPrefs and
 * re-read when the fragment is shown again. With auto refresh on and today selected, each response
 * schedules another load 5 seconds later, cancelled on hide, stop or destroy.
 */
package com.dranevel.yuanwang.ui.device.statistics.output;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.OutputBean;
import com.dranevel.yuanwang.popupwindow.CustomPopup;
import com.dranevel.yuanwang.popupwindow.PopCustomTimeTool;
import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.components.AxisBase;
import com.dranevel.yuanwang.widget.androidchart.components.Legend;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.data.LineData;
import com.dranevel.yuanwang.widget.androidchart.data.LineDataSet;
import com.dranevel.yuanwang.widget.androidchart.formatter.IAxisValueFormatter;
import com.dranevel.yuanwang.widget.androidchart.formatter.IValueFormatter;
import com.dranevel.yuanwang.widget.androidchart.utils.ViewPortHandler;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import app.chart.LineChartHelper;

import event.EventMessage;

import util.ClickGuard;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import prefs.AlarmFilterPrefs;
import session.UserSession;

//时产量统计
public class DeviceOutputFragment extends BaseFragment<OutputPresenter>
        implements OutputView, MultiRecycleView.OnMultiRecycleViewListener, View.OnClickListener, OutputAdapter.OnItemActionListener, PopCustomTimeTool.TimeSelectListener {

    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    /**
     * These header views are found in createHeaderView rather than bound by annotation, so they
     * stay null until the header has been inflated.
     */
    LineChart chart;
    RadioButton todayRadio;
    RadioButton lastWeekRadio;
    RadioButton lastMonthRadio;
    RadioButton defineRadio;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    TextView tvCondition;
    TextView tvSumNums;
    TextView tvWasteNums;
    TextView tvPerTime;
    RadioGroup radioGroup;
    LinearLayout layoutPrimary;
    LinearLayout layoutSecondary;
    LinearLayout layoutCustom;
    TextView tvHint;
    private OutputAdapter mAdapter;
    /**
     * Rows the adapter currently shows. A refresh replaces them and load-more appends to them;
     * each row's choose flag marks the one acting as a filter.
     */
    private List<OutputBean.ContentBean.ListBean> items;
    private List<Entry> entries;
    private DecimalFormat decimalFormat;
    /**
     * Paging sent with each request. Both stay null in the gallery and list views; the table view
     * starts at page 1 with 20 rows per page.
     */
    private Integer page = null, pageSize = null;
    /**
     * isRefresh true means a first-page load that redraws the summary and replaces the rows, while
     * false means a load-more append. updateList false means only the summary and chart change and
     * the rows are left as they are.
     */
    private Boolean isRefresh = true, updateList = true;
    private String userId = "";//用户id
    /**
     * Comes from the "dev_ids" fragment argument and is sent unchanged with every request.
     */
    private String devIds = "";//设备id
    /**
     * Sent to the presenter as "today", "lastWeek", "lastMonth" or "define". Only "today" allows
     * auto refresh and gives hour-style x labels.
     */
    private String timeType = "today";//时间类型
    private String startTime = "";
    private String endTime = "";
    /**
     * Radio id of the last confirmed time choice, re-checked when the custom picker is cancelled.
     */
    private int checkedRadioId = -1;
    /**
     * Time type code this fragment last applied (1 today, 2 last week, 3 last month, 4 custom). It
     * is compared with AlarmFilterPrefs to detect a change made while the fragment was hidden.
     */
    private int lastTimeType = -1;
    private String timeLabel = "";
    /**
     * 1, 2 or 3, set from the menu in changeViewType. 3 is the paged table view.
     */
    private int viewType = 1;//请求类型
    /**
     * flowerName and devId hold the row filter; at most one is non-empty, set by onItemEdit and
     * onItemDelete respectively.
     */
    private String flowerName = "";
    private String devId = "";
    private List<String> dates;
    /**
     * Lets auto refresh skip redrawing when a polled response plots the same data.
     */
    private String lastDataMd5 = "";//上一次绘图数据的md5
    private boolean skipFirstStart = true;//是否跳过首次onStart刷新
    private boolean autoRefresh;//是否自动刷新
    /**
     * Set to false once polling starts, so polled requests don't show the loader. Pull-to-refresh
     * and the fixed-range buttons set it back to true.
     */
    private boolean showLoading = true;
    /**
     * Set on load-more so the pending auto refresh is cancelled only once until scheduleRefresh
     * re-arms it.
     */
    private boolean refreshPending = false;
    /**
     * Must run after the views are bound. The header, and with it chart and radioGroup, only
     * exists once createHeaderView has run inside addHeaderView, which is why the aspect ratio and
     * radio restore come after it.
     */
    private void initView2() {
        mAdapter = new OutputAdapter(context, items, viewType);
        mAdapter.setListener(this);
        mrv.setAdapter(mAdapter);
        mrv.addHeaderView(createHeaderView());
        setViewAspectRatio(chart, 1024, 495);

        startTime = AlarmFilterPrefs.getStartTime();
        endTime = AlarmFilterPrefs.getEndTime();

        // A stored code of -1 means no time choice is saved. Otherwise the code picks both the
        // request's timeType and the radio to check.
        if (AlarmFilterPrefs.getTimeType() != -1) {
            switch (AlarmFilterPrefs.getTimeType()) {
                case 1:
                    timeType = "today";
                    checkedRadioId = R.id.today;
                    break;
                case 2:
                    timeType = "lastWeek";
                    checkedRadioId = R.id.lastWeek;
                    break;
                case 3:
                    timeType = "lastMonth";
                    checkedRadioId = R.id.lastMonth;
                    break;
                case 4:
                    timeType = "define";
                    checkedRadioId = R.id.define;
                    break;
            }
            lastTimeType = AlarmFilterPrefs.getTimeType();
            radioGroup.check(checkedRadioId);

        } else {
            checkedRadioId = R.id.today;
            AlarmFilterPrefs.setTimeType(1);
            lastTimeType = 1;
        }

        // The first load happens here, which is why onStart skips its first call.
        onRetry();
        updateCondition();
    }


    /**
     * Clears the choose flag on every row so the caller can then mark a single one.
     */
    private void clearChoose(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChoose(false);
        }
    }


    /**
     * Builds the condition caption. Names from AlarmFilterPrefs are concatenated, then the switch
     * replaces timeLabel for codes 1 to 3, so the names survive only for code 4 or an unset code.
     * A screen label from UserSession is then appended after " / ", or shown alone if the caption
     * is empty.
     */
    private void updateCondition() {
        timeLabel = "";

        //获取用户勾选的参数
        if (!"".equals(AlarmFilterPrefs.getEquName())) {
            timeLabel += AlarmFilterPrefs.getEquName() + "  ";
            tvCondition.setText(timeLabel);
        }

        if (!"".equals(AlarmFilterPrefs.getFlowerName())) {
            timeLabel += AlarmFilterPrefs.getFlowerName() + "  ";
            tvCondition.setText(timeLabel);
        }

        if (!"".equals(AlarmFilterPrefs.getDevName())) {
            timeLabel += AlarmFilterPrefs.getDevName();
            tvCondition.setText(timeLabel);

        }

        if ("".equals(AlarmFilterPrefs.getEquName()) && "".equals(AlarmFilterPrefs.getFlowerName()) && "".equals(AlarmFilterPrefs.getEndTime()) && "".equals(AlarmFilterPrefs.getStartTime())) {
            tvCondition.setText(R.string.no_choose_attr );
        }

        switch (AlarmFilterPrefs.getTimeType()) {
            case 1:
                timeLabel = getResources().getString(R.string.today);
                break;

            case 2:
                timeLabel = getResources().getString(R.string.last_week);
                break;

            case 3:
                timeLabel = getResources().getString(R.string.last_month);
                break;
        }

        tvCondition.setText(timeLabel);

        if (!StringUtils.isEmpty(UserSession.getScreenLabel())){
            if (tvCondition.getText().length()>0){
                String orgName = tvCondition.getText().toString();
                orgName +=" / "+UserSession.getScreenLabel();
                tvCondition.setText(orgName);
            }else {
              tvCondition.setText(UserSession.getScreenLabel());
            }
        }
    }

    /**
     * Inflates the list header holding the chart, time radios, summary texts and view-type
     * layouts. The radios send their clicks to onClick.
     */
    private View createHeaderView() {
        View view = View.inflate(getContext(), R.layout.header_cd_output, null);
        chart = view.findViewById(R.id.chart);
        todayRadio = view.findViewById(R.id.today);
        lastWeekRadio = view.findViewById(R.id.lastWeek);
        lastMonthRadio = view.findViewById(R.id.lastMonth);
        defineRadio = view.findViewById(R.id.define);
        tvCondition = view.findViewById(R.id.tvCondition);
        tvSumNums = view.findViewById(R.id.tvSumNums);
        tvWasteNums = view.findViewById(R.id.tvWasteNums);
        tvPerTime = view.findViewById(R.id.tvPerTime);
        radioGroup = view.findViewById(R.id.radioGroup);

        layoutPrimary = view.findViewById(R.id.layoutPrimary);
        layoutSecondary = view.findViewById(R.id.layoutSecondary);
        layoutCustom = view.findViewById(R.id.layoutCustom);
        tvHint = view.findViewById(R.id.tvHint);

        todayRadio.setOnClickListener(this);
        lastWeekRadio.setOnClickListener(this);
        lastMonthRadio.setOnClickListener(this);
        defineRadio.setOnClickListener(this);

        return view;
    }

    /**
     * Both this runnable and its message go through handler, so a single
     * removeCallbacksAndMessages(null) cancels whichever of them is pending.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    //自动刷新的handler
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRetry();
        }
    };

    /**
     * Arms the next auto refresh only when auto refresh is enabled and today is selected, and it
     * also turns off the loader for polled loads. Unpaged views (page null) always re-arm. Paged
     * loads re-arm only at page 1, so after a load-more the polling stops until a refresh returns
     * to page 1. Clearing earlier callbacks first leaves at most one reload pending, and since
     * showContent calls this after each response, reloads repeat every 5 seconds.
     */
    private void scheduleRefresh(){
        if (autoRefresh && timeType.equals("today")) {
            showLoading=false;
            if (viewType!=3 && page==null){
                if (handler!=null) handler.removeCallbacksAndMessages(null);
                refreshPending=false;
                handler.postDelayed(refreshRunnable, 5000);
                return;
            }
            if (page == 1) {
                if (handler!=null) handler.removeCallbacksAndMessages(null);
                refreshPending=false;
                handler.postDelayed(refreshRunnable, 5000);
            }
        }
    }

    /**
     * API 18 and newer get the gradient drawable as fill; older versions fall back to the solid
     * colors.
     */
    private void applyChartFill(LineChartHelper chartHelper, Drawable[] fills, int[] colors) {
        if (Build.VERSION.SDK_INT >= 18) {
            chartHelper.setIcons(fills, null, true);
        } else {
            chartHelper.setIcons(null, colors, true);
        }
    }

    /**
     * Draws one series through LineChartHelper, which puts the data on mChart that is read back
     * further down to pad the y-axis.
     */
    private void drawChart(LineChart mChart, int[] colors, Drawable[] fills, final String unit, List<Entry> values, String[] labels) {
        LineData data;//图表数据
        // The helper takes an array of series. values is cast to ArrayList, which holds because
        // showContent builds entries as one.
        List<Entry>[] dataSets = new ArrayList[1];
        dataSets[0] = (ArrayList<Entry>) values;

        int textColor = Color.parseColor("#999999");
        float textSize = 10;
        LineChartHelper chartHelper = new LineChartHelper(mChart, dataSets, labels, colors, textColor,textSize);
        chartHelper.setDrawValues(true);

        //---------------* 图例 *------------------
        chartHelper.setLegendEnabled(false);//不显示图例

        //----------------* 缩放 *-----------------
        chartHelper.setZoom(1f, 1f);
        // Today fixes the x-axis at 0 to 23; other ranges end at the last point index. The second
        // zoom factor grows with the range: 2 for today, 1 for last week and 3 for last month. A
        // custom range uses 1 up to 10 points, 2 for 11 to 20 points and 3 above that.
        if (timeType.equals("today")) {
            mChart.getXAxis().setAxisMaximum(23);
            chartHelper.setZoom(1f, 2f);

        } else if(timeType.equals("lastWeek")){
            mChart.getXAxis().setAxisMaximum(values.size()-1);
            chartHelper.setZoom(1f, 1f);
        }else if(timeType.equals("lastMonth")){
            mChart.getXAxis().setAxisMaximum(values.size()-1);
            chartHelper.setZoom(1f, 3f);
        }else if(timeType.equals("define")){
            mChart.getXAxis().setAxisMaximum(values.size()-1);
            if (values.size()<=10){
                chartHelper.setZoom(1f, 1f);
            }else if (values.size()>10 && values.size()<=20){
                chartHelper.setZoom(1f, 2f);
            }else{
                chartHelper.setZoom(1f, 3f);
            }
        }

        applyChartFill(chartHelper, fills, colors);//填充
        chartHelper.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//折线的样式
        chartHelper.configureLegend(Legend.LegendForm.CIRCLE, 11, Color.parseColor("#999999"));
        chartHelper.setLegendPosition(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);//图例显示的位置
        //x轴显示值得格式
        chartHelper.setAxisFormatters(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (timeType.equals("today")) {
                    return Integer.toString((int) value + 1);
                } else {
                    if (value >= dates.size() || value < 0) {
                        return "";
                    } else {
                        return dates.get((int) value).toString();
                    }
                }
            }
            }, new IAxisValueFormatter() { //y轴显示值得格式
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return decimalFormat.format(value) + unit;

                }
            });

        chartHelper.setDataFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int datasetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(value) + unit;
            }
        });




        data = mChart.getData();

        // Pads the y-axis. The top rises by max/5.5, so 110 becomes 130, and an all-zero maximum
        // is first set to 100 and then becomes about 118.2. The bottom drops by a fifth, so 50
        // becomes 40, while 0 stays 0.
        float max = data.getYMax();
        float min = data.getYMin();

        if (max == 0f) {
            max = 100;
        } else {
            max = data.getYMax();
        }

        float percent = 5;
        max = max + max / 5.5f;
        mChart.getAxisLeft().setAxisMaximum(max);

        if (min == 0f) {
            min = 0;
        } else {
            min = data.getYMin();
        }

        min = min - min / percent;
        mChart.getAxisLeft().setAxisMinimum(min);
        mChart.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        if (handler!=null && !refreshPending) {
            refreshPending=true;
            handler.removeCallbacksAndMessages(null);
        }
        isRefresh = false;
        page = page + 1;
        onRetry();

    }

    @Override
    protected OutputPresenter createPresenter() {
        return new OutputPresenter(this);
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        hideLoading2();
    }

    @Override
    public void onItemDelete(int position) {
        mrv.setSmoothPos(0);
        showLoading2();

        isRefresh = true;
        if (page != null) page = 1;
        if (items.get(position).getChoose() == true) {
            devId = "";
            flowerName = "";
            updateList = true;
            clearChoose(position);
            onRetry();
        } else {
            devId = items.get(position).getEqu_devid();
            flowerName = "";
            updateList = false;
            onRetry();
            clearChoose(position);
            items.get(position).setChoose(true);
            mAdapter.setItems(items);
        }
    }

    @Override
    public void onItemEdit(int position) {
        mrv.setSmoothPos(0);
        showLoading2();

        isRefresh = true;
        if (page != null) page = 1;
        if (items.get(position).getChoose() == true) {
            devId = "";
            flowerName = "";
            updateList = true;
            clearChoose(position);
            onRetry();
        } else {
            devId = "";
            flowerName = items.get(position).getFlower_name();
            updateList = false;
            onRetry();
            clearChoose(position);
            items.get(position).setChoose(true);
            mAdapter.setItems(items);
        }

    }

    @Override
    protected void onRetry() {
        if (showLoading && isRefresh) {
            showLoading2();
        }
        userId = UserSession.getUserToken();
       presenter.loadStatistics(userId, devIds, timeType, startTime, endTime, Integer.toString(viewType), flowerName, devId, page, pageSize);
    }



    @Override
    public void cancel() {
            radioGroup.check(checkedRadioId);
    }

    /**
     * Maps menu choice 0, 1 or 2 to viewType 1, 2 or 3, shows the matching header layout, and
     * empties both the row filter and the current rows. Views 1 and 2 are requested unpaged; view
     * 3 starts at page 1 with 20 rows. The request replaces the rows.
     */
    public void changeViewType(int type) {
        mrv.setSmoothPos(0);
        mAdapter.setItems(null);
        showLoading2();

        switch (type) {
            case 0:
                layoutPrimary.setVisibility(View.VISIBLE);
                layoutSecondary.setVisibility(View.GONE);
                layoutCustom.setVisibility(View.GONE);
                viewType = 1;
                devId = "";
                flowerName = "";
                tvHint.setText(R.string.hint_view_type1);
                tvMenu.setText(R.string.menu_title1);
                break;
            case 1:
                layoutPrimary.setVisibility(View.GONE);
                layoutSecondary.setVisibility(View.VISIBLE);
                layoutCustom.setVisibility(View.GONE);
                viewType = 2;
                devId = "";
                flowerName = "";
                tvHint.setText(R.string.hint_view_type2);
                break;
            case 2:
                layoutPrimary.setVisibility(View.GONE);
                layoutSecondary.setVisibility(View.GONE);
                layoutCustom.setVisibility(View.VISIBLE);
                viewType = 3;
                devId = "";
                flowerName = "";
                tvHint.setText("");
                mrv.setLoadMoreable(true);

                break;
        }

        mAdapter.setViewType(viewType);

        if (viewType != 3) {
            page = null;
            pageSize = null;
        } else {
            page = 1;
            pageSize = 20;
        }

        isRefresh = true;
        updateList = true;
        onRetry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_output;
    }

    @Override
    public void showContent(OutputBean.ContentBean data) {
        hideLoading2();
        mrv.stopRefresh();
        if (data != null) {

            // The summary and chart change only on first-page loads; load-more responses go
            // straight to the rows.
            if (data.getDataSum() != null && isRefresh) {
                tvSumNums.setText(getString(R.string.sumnums_title) + ":" + data.getDataSum().getSumNums());
                tvWasteNums.setText(getString(R.string.wastenus_title) + ":" + data.getDataSum().getWasteNums());
                tvPerTime.setText(getString(R.string.avg_sum_title) + ":" + data.getDataSum().getPerTime());

                // All three totals equal to "0" means nothing to plot. The chart is cleared and
                // the hash reset, so the next non-empty response is drawn even under auto refresh.
                if ("0".equals(data.getDataSum().getSumNums()) && "0".equals(data.getDataSum().getPerTime()) && "0".equals(data.getDataSum().getWasteNums())) {
                    chart.clear();
                    lastDataMd5 = "";
                } else {
                    //-------------图表数据-----------------
                    decimalFormat = new DecimalFormat("#,###.##");

                    // Point i gets x = i and the row's value, and its date is kept at the same
                    // index for the x labels.
                    entries = new ArrayList<>();
                    dates = new ArrayList<>();
                    int val;
                    Entry vo;
                   for (int i = 0; i < data.getDrawData().size(); i++) {

                        val = data.getDrawData().get(i).getVal();

                        vo = new Entry(i, val);

                        entries.add(vo);
                        dates.add(data.getDrawData().get(i).getDate());
                    }

                    // 折线的填充渐变
                    Drawable[] fills = {ContextCompat.getDrawable(getActivity(), R.drawable.fill_gradient)};

                    int[] colors = {Color.parseColor("#45A2FF")};//颜色
                    String[] labels = {""};//标签


                    // Under auto refresh, the entries and dates strings are hashed with MD5. The
                    // chart is redrawn only when the hash differs from the last one drawn, so
                    // polls with unchanged data leave it as it is.
                    if (autoRefresh) {

                        String entriesS = entries.toString();
                        String datesS = dates.toString();
                        Log.i("DeviceOutputFrag====", entriesS + " + " + datesS);
                        Log.i("上一次MD5 == ", lastDataMd5);
                        Log.i("本次MD5 == ", EncryptUtils.encryptMD5ToString(entriesS + datesS));
                        if (!lastDataMd5.equals(EncryptUtils.encryptMD5ToString(entriesS + datesS))) {

                            lastDataMd5 = EncryptUtils.encryptMD5ToString(entriesS + datesS);

                            chart.clear();
                            drawChart(chart, colors, fills, "", entries, labels);
                        }
                    } else {
                        chart.clear();
                        drawChart(chart, colors, fills, "", entries, labels);
                    }



                }


            }

            // After a row filter (updateList false), the rows are not touched and load-more is
            // turned off.
            if (updateList) {
                List<OutputBean.ContentBean.ListBean> pageItems = data.getList();
                if (pageItems == null) {
                    pageItems = new ArrayList<>();
                }

                // A first-page load replaces the rows and enables load-more only for the table
                // view. A later page is appended to the existing rows.
                if (isRefresh) {

                    if (viewType == 3) {
                        mrv.setLoadMoreable(true);
                    } else {
                        mrv.setLoadMoreable(false);
                    }

                    items = pageItems;

                    if (items.size() == 0) {
                        if (smsv != null) {
                            smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                        }
                    } else {
                        if (smsv != null) {
                            Log.w("STATE", "STATE_CONTENT");
                            smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                        }
                    }
                } else {
                    items.addAll(pageItems);

                    if (smsv != null) {
                        smsv.setViewState(SimpleMultiStateView.STATE_CONTENT);
                    }
                    mrv.stopLoadMore();
                }

                // A page shorter than pageSize ends paging, for example 12 rows when 20 were asked
                // for. Unpaged views never load more.
                if (pageSize != null) {
                    if (pageItems.size() < pageSize) {
                        mrv.setLoadMoreable(false);
                    }
                } else {
                    mrv.setLoadMoreable(false);
                }

                mAdapter.setItems(items);
            } else {
                mrv.stopLoadMore();
                mrv.setLoadMoreable(false);
            }
        }
        scheduleRefresh();
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            devIds = getArguments().getString("dev_ids", "");
            tvTotalNum.setText(UserSession.getInstance().getSelectNums() + "/" + UserSession.getInstance().getTotalNums());
        }
        autoRefresh = SPUtils.getInstance().getBoolean("device_list_auto_refresh");
        initView2();
    }

    @Override
    protected void initData() {
        // Wires the multi-state view, the list's refresh and load-more callbacks, and the
        // view-type menu button.
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
        tvMenu.setOnClickListener(this);

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.today://今天
                timeType = "today";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setStartTime("");
                AlarmFilterPrefs.setEndTime("");

                isRefresh = true;
                page = 1;
                flowerName = "";
                devId = "";
                updateList = true;
                showLoading = true;
                onRetry();

                // Clears the stored device name so the caption rebuilt by updateCondition no
                // longer includes it.
                AlarmFilterPrefs.setDevName("");
                /* 保存选择状态 */
                checkedRadioId = R.id.today;
                AlarmFilterPrefs.setTimeType(1);
                lastTimeType = 1;
                updateCondition();
                break;
            case R.id.lastWeek:
                timeType = "lastWeek";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setStartTime("");
                AlarmFilterPrefs.setEndTime("");

                isRefresh = true;
                page = 1;
                flowerName = "";
                devId = "";
                updateList = true;
                showLoading = true;
                onRetry();

                AlarmFilterPrefs.setDevName("");
                /* 保存选择状态 */
                checkedRadioId = R.id.lastWeek;
                AlarmFilterPrefs.setTimeType(2);
                lastTimeType = 2;

                updateCondition();
                break;
            case R.id.lastMonth:
                //上个月
                timeType = "lastMonth";
                endTime = "";
                startTime = "";
                AlarmFilterPrefs.setStartTime("");
                AlarmFilterPrefs.setEndTime("");
                isRefresh = true;
                page = 1;
                flowerName = "";
                devId = "";
                updateList = true;
                showLoading = true;
                onRetry();

                AlarmFilterPrefs.setDevName("");
                /* 保存选择状态 */
                checkedRadioId = R.id.lastMonth;
                AlarmFilterPrefs.setTimeType(3);
                lastTimeType = 3;
                updateCondition();
                break;

            case R.id.define:
                // Fast repeat taps are ignored; a confirmed range comes back through onConfirm.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                PopCustomTimeTool.getInstance().show(context, smsv, 2);
                PopCustomTimeTool.getInstance().setOnTimeSelectListener(this);
                break;

            case R.id.tvMenu:
                CustomPopup popup = new CustomPopup.Builder(context).setLayoutId(R.layout.popup_uartline_menu).setAnimStyle(R.style.RightTopPopAnim).setClickListener(new CustomPopup.ClickListener() {
                    @Override
                    public void onChildClick(View view) {
                        switch (view.getId()) {
                            case R.id.tvGallery://画廊
                                changeViewType(0);
                                break;
                            case R.id.tvList://列表
                                changeViewType(1);
                                break;
                            case R.id.tvTable://报表
                                changeViewType(2);
                                break;
                        }

                    }
                }).create();


                // Places the popup above the button with its right edge 10 px left of the button's
                // right edge. For a button at x 900 that is 100 wide and a popup 300 wide, x is
                // 900 - 200 - 10 = 690.
                int[] location = new int[2];
                tvMenu.getLocationInWindow(location);
                popup.showAtLocation(tvMenu, Gravity.NO_GRAVITY,
                        location[0] - (popup.getWidth() - tvMenu.getMeasuredWidth()) - 10,
                        location[1] - popup.getHeight() - 2);
                break;
        }

    }

    /**
     * 选择时间回调
     */
    @Override
    public void onConfirm(String start, String end, int type) {
        checkedRadioId = R.id.define;
        AlarmFilterPrefs.setTimeType(4);
        isRefresh = true;
        page = 1;
        flowerName = "";
        devId = "";
        updateList = true;
        lastTimeType = 4;
        startTime = start;
        endTime = end;
        timeType = "define";
        onRetry();

        updateCondition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PopCustomTimeTool.getInstance().dismiss();
        AlarmFilterPrefs.setTimeType(-1);
        if (autoRefresh){
            if (handler!=null) handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Holds the latest non-null event until one with the adapter-refresh type is handled.
     */
    private EventMessage pendingEvent;
    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (event != null) {
            pendingEvent = event;
        }

        if (pendingEvent != null) {
            if (pendingEvent.type == "device_refresh_stat_adapter") {
                mAdapter.setItems(items);
                pendingEvent = null;
            }
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //选择返回 更新条件与请求网络
            if (lastTimeType != AlarmFilterPrefs.getTimeType()) {
                AlarmFilterPrefs.setChanged(true);
                lastTimeType = AlarmFilterPrefs.getTimeType();

                switch (AlarmFilterPrefs.getTimeType()) {
                    case 1:
                        timeType = "today";
                        checkedRadioId = R.id.today;
                        break;
                    case 2:
                        timeType = "lastWeek";
                        checkedRadioId = R.id.lastWeek;
                        break;
                    case 3:
                        timeType = "lastMonth";
                        checkedRadioId = R.id.lastMonth;
                        break;
                    case 4:
                        timeType = "define";
                        checkedRadioId = R.id.define;
                        startTime = AlarmFilterPrefs.getStartTime();
                        endTime = AlarmFilterPrefs.getEndTime();
                        break;
                }
                radioGroup.check(checkedRadioId);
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
                updateCondition();
                isRefresh = true;
                page = 1;
                onRetry();
            } else {
                scheduleRefresh();
            }
        } else {
            if (autoRefresh){
                if (handler!=null) handler.removeCallbacksAndMessages(null);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (skipFirstStart) {
            skipFirstStart=false;
            return;
        }
        scheduleRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (autoRefresh){
            if (handler!=null) handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRefresh() {
        showLoading=true;
        flowerName = "";
        devId = "";
        isRefresh = true;
        page = 1;
        updateList = true;
        onRetry();

    }
}
