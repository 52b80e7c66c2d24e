/*
 * Drives StatisticsActivity for five devices through its output, alarm and downtime tabs
 * (page_type 0, 1 and 2). It checks chart data, summed totals, row counts and row colours as the
 * range, view, sort and thresholds change. open seeds the session's device names, starts the
 * activity with the same ids as a JSON array, and returns fragment 0's view, which every assertion
 * then queries. Thresholds and the auto-refresh flag are read from SPUtils, and custom dates from
 * AlarmFilterPrefs, so each test sets these before the screen reads them. Tests run on a 400dp by
 * 2000dp screen.
 */
package com.dranevel.yuanwang.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.dranevel.yuanwang.ui.device.statistics.config.DeviceConfigActivity;
import com.dranevel.yuanwang.widget.androidchart.charts.BarChart;
import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.charts.PieChart;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import prefs.AlarmFilterPrefs;
import session.UserSession;

/** T1–T5: output, alarm and downtime statistics, the custom range and the highlight thresholds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h2000dp")
public class StatisticsTest extends StatsAppTest {
    private StatisticsActivity screen;

    /** Opened as the device list opens it for all devices: the list's names and ids, the tab in page_type. */
    private View open(int pageType) {
        // LinkedHashMap keeps D101 to D105 in order, each mapped to a name such as "1号机", which is
        // the text later looked up in rows.
        Map<String, String> names = new LinkedHashMap<>();
        for (int i = 1; i <= 5; i++) names.put("D10" + i, i + "号机");
        UserSession.getInstance().setDevarr(names);
        // dev_ids must name the same keys as the session map, written as a JSON array string.
        screen = start(StatisticsActivity.class, intent(StatisticsActivity.class).putExtra("page_type", pageType)
                .putExtra("dev_ids", "[\"D101\",\"D102\",\"D103\",\"D104\",\"D105\"]"));
        return screen.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Reads the text colour of the row's first child. The tests expect #faba24 when a row's time
     * passes its threshold and #969696 when it does not, e.g. 30'00'' against 20 is highlighted
     * and 25'30'' against 30 is not.
     */
    private static int color(View row) {
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getCurrentTextColor();
    }

    /**
     * Skips the recycler view's first child, so data row 0 is child 1.
     */
    private static View row(View tab, int index) {
        return ((com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView) tab.findViewById(R.id.mrv)).getRecyclerView().getChildAt(index + 1);
    }

    @Test
    public void t1_outputShowsChartSumsAndRowsByRangeViewAndRow() {
        View tab = open(0);
        until(() -> "产量:105".equals(shown(tab, R.id.tvSumNums)));
        LineChart chart = tab.findViewById(R.id.chart);
        // The default range gives 24 entries, and the first holds 70.
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(70, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        // The axis top is the largest value plus a 5.5th of it: 70 + 70 / 5.5 ≈ 82.73.
        assertEquals(70 + 70 / 5.5f, chart.getAxisLeft().getAxisMaximum(), 0.01);
        assertEquals(2, rows(tab.findViewById(R.id.mrv)));

        tap(tab.findViewById(R.id.lastWeek));
        until(() -> "产量:275".equals(shown(tab, R.id.tvSumNums)));
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());
        tap(tab.findViewById(R.id.tvMenu));
        // The report view lists all five devices and shows the custom-range layout.
        tapText("报表");
        until(() -> rows(tab.findViewById(R.id.mrv)) == 5);
        assertTrue(tab.findViewById(R.id.layoutCustom).isShown());

        // Tapping the row for one device narrows the total to 165 while the list keeps its five
        // rows.
        tap(text(tab.findViewById(R.id.mrv), "1号机"));
        until(() -> "产量:165".equals(shown(tab, R.id.tvSumNums)));
        assertEquals(5, rows(tab.findViewById(R.id.mrv)));
    }

    @Test
    public void t1_todayPollsEveryFiveSecondsWhenSet() {
        SPUtils.getInstance().put("device_list_auto_refresh", true);
        View tab = open(0);
        until(() -> "产量:105".equals(shown(tab, R.id.tvSumNums)));
        // Adding a copy of the first seeded output record lifts today's total by 40, from 105 to
        // 145.
        JsonObject record = seeded("output").get(0).getAsJsonObject().deepCopy();
        seeded("output").add(record);

        // The condition never holds, so settle runs its full 30 and the total must still read 105;
        // the new record shows only on a later poll.
        settle(() -> false, 30);
        assertEquals("产量:105", shown(tab, R.id.tvSumNums));
        until(() -> "产量:145".equals(shown(tab, R.id.tvSumNums)));
        assertEquals("产量:145", shown(tab, R.id.tvSumNums));
        // Clearing the flag stops later reads from polling.
        SPUtils.getInstance().remove("device_list_auto_refresh");
    }

    @Test
    public void t2_alarmsShowBarsPerAlarmAndSortableRows() {
        View tab = open(1);
        until(() -> rows(tab.findViewById(R.id.mrv)) == 3);
        assertEquals("报警时长:0时32分", shown(tab, R.id.tvWarnKeepTime));
        BarChart chart = tab.findViewById(R.id.barChart);
        Entry bar = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The bar label puts the alarm name above its count, so value 2 reads "断纱\n2"; the axis
        // top is 2 + 2 / 5.5 ≈ 2.36.
        assertEquals("断纱\n2", chart.getData().getDataSetByIndex(0).getValueFormatter().getFormattedValue(2, bar, 0, null));
        assertEquals(2 + 2 / 5.5f, chart.getAxisLeft().getAxisMaximum(), 0.01);
        assertEquals("1号机", shown(row(tab, 0), R.id.equ_name));

        // Tapping the duration header reorders the rows so the first shows 25'30''.
        tap(tab.findViewById(R.id.ll_use_time));
        until(() -> "25'30''".equals(shown(row(tab, 0), R.id.tv_keep_time)));
        assertEquals(Color.parseColor("#faba24"), color(row(tab, 0)));
        assertEquals(Color.parseColor("#969696"), color(row(tab, 1)));
    }

    @Test
    public void t3_downtimeShowsWorkAndStopPieAndRowsOverItsOwnThreshold() {
        // The two thresholds differ so the downtime rows show they use their own: 30'00'' passes
        // 20 and is highlighted, but would not pass 50.
        SPUtils.getInstance().put("warning_time_threshold", 50f);
        SPUtils.getInstance().put("down_time_threshold", 20f);
        View tab = open(2);
        until(() -> rows(tab.findViewById(R.id.mrv)) == 2);
        assertEquals("0时40分", shown(tab, R.id.tvStopTime));
        PieChart pie = tab.findViewById(R.id.pieChart_downtime);
        assertEquals(2, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("停机时长", pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getLabel());

        tap(tab.findViewById(R.id.layoutUseTime));
        until(() -> "30'00''".equals(shown(row(tab, 0), R.id.tv_keep_time)));
        assertEquals(Color.parseColor("#faba24"), color(row(tab, 0)));
        assertEquals(Color.parseColor("#969696"), color(row(tab, 1)));

        tap(tab.findViewById(R.id.tvMenu));
        tapText("阈值设置");
        assertEquals(DeviceConfigActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Last month widens the list from 2 rows to 4.
        tap(tab.findViewById(R.id.rb_last_month));
        until(() -> rows(tab.findViewById(R.id.mrv)) == 4);
        assertEquals(4, rows(tab.findViewById(R.id.mrv)));
    }

    @Test
    public void t3_downtimeWithAnExpiredSessionAsksToLogInAgain() {
        UserSession.setUserToken("unknown-token");
        open(2);
        until(() -> find(R.id.tv_tip) != null);
        assertEquals("身份已过期，请重新登录", ((TextView) find(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void t4_customRangeIsCheckedThenApplied() {
        View tab = open(1);
        until(() -> rows(tab.findViewById(R.id.mrv)) == 3);
        // Forty days back to today exceeds the 31-day limit, so confirming only shows a toast and
        // keeps the current range.
        AlarmFilterPrefs.setStartTime(LocalDate.now().minusDays(40) + " 00:00");
        AlarmFilterPrefs.setEndTime(LocalDate.now() + " 23:00");
        tap(tab.findViewById(R.id.rbDefine));
        tap(find(R.id.tv_sure));
        assertEquals("选择的日期区间不能超31天，请重新选择", lastToast());

        tap(find(R.id.tv_cancle));
        // A start two days back keeps the range within 31 days, so confirming applies it: the list
        // reloads to 4 rows and the time type is set to 4.
        AlarmFilterPrefs.setStartTime(LocalDate.now().minusDays(2) + " 00:00");
        tap(tab.findViewById(R.id.rbDefine));
        tap(find(R.id.tv_sure));
        until(() -> rows(tab.findViewById(R.id.mrv)) == 4);
        assertEquals(4, AlarmFilterPrefs.getTimeType());
    }

    @Test
    public void t5_thresholdsAreSavedAndRecolourTheOpenList() {
        View tab = open(1);
        until(() -> rows(tab.findViewById(R.id.mrv)) == 3);
        tap(tab.findViewById(R.id.ll_use_time));
        until(() -> "25'30''".equals(shown(row(tab, 0), R.id.tv_keep_time)));
        tap(tab.findViewById(R.id.tv_menu));
        tapText("阈值设置");
        DeviceConfigActivity config = start(DeviceConfigActivity.class, nextStarted());
        ((TextView) config.findViewById(R.id.et_alarm)).setText("");
        tapText("保存");
        assertEquals("请输入报警时长阈值", lastToast());

        ((TextView) config.findViewById(R.id.et_alarm)).setText("30");
        ((TextView) config.findViewById(R.id.et_downtime)).setText("15");
        // A valid save stores both values, shows a toast and finishes the settings screen.
        tapText("保存");

        assertEquals("设置已保存", lastToast());
        assertTrue(config.isFinishing());
        assertEquals(15f, SPUtils.getInstance().getFloat("down_time_threshold"), 0);
        // The alarm list stays open behind the settings screen; once it settles, its 25'30'' row
        // falls under the new 30 threshold and turns grey.
        settle(() -> false, 3);
        assertEquals(Color.parseColor("#969696"), color(row(tab, 0)));
    }
}
