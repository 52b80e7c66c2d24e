/*
 * Checks what BarChartHelper and LineChartHelper set on a chart they are given. This covers the
 * left axis maximum with a little headroom above the tallest value and the x axis minimum. It also
 * checks that a second helper on the same bar chart refills the existing data set instead of
 * replacing it.
 */
package com.dranevel.yuanwang.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dranevel.yuanwang.widget.androidchart.charts.BarChart;
import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.data.BarEntry;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chart.BarChartHelper;
import app.chart.LineChartHelper;

/** The chart helpers' own computing: axis headroom, the x start and reuse of the drawn set. */
@RunWith(RobolectricTestRunner.class)
public class ChartHelperTest {

    @SuppressWarnings("unchecked")
    private static List<BarEntry>[] bars(float... heights) {
        List<BarEntry> bars = new ArrayList<>();
        // Bar i sits at x = i + 0.5, so the first bar is centred half a unit right of the expected
        // x minimum of 0.
        for (int i = 0; i < heights.length; i++) bars.add(new BarEntry(i + 0.5f, heights[i]));
        // The list is wrapped in a one-element array because the helpers take one entry list per
        // data set.
        return new List[]{bars};
    }

    @Test
    public void barsGetHeadroomStartAtZeroAndReuseTheirSet() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        new BarChartHelper(chart, bars(200, 50), new String[]{"a"}, new int[]{1, 2}, 3, 8f);
        // 200 × 1.007 = 201.4, so the expected headroom is 0.7% above the tallest bar.
        assertEquals(201.4f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
        assertEquals(0f, chart.getXAxis().getAxisMinimum(), 0f);
        IBarDataSet set = chart.getData().getDataSetByIndex(0);

        // A second helper on the same chart with a single zero bar.
        new BarChartHelper(chart, bars(0), null, new int[]{1}, 3, 8f);
        assertSame(set, chart.getData().getDataSetByIndex(0));
        assertEquals(1, set.getEntryCount());
        // With only a zero bar, the expected maximum is 100.7, the same 1.007 factor applied to
        // 100.
        assertEquals(100.7f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linesStartAtTheirFirstPoint() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        List<Entry> line = Arrays.asList(new Entry(3, 10), new Entry(4, 30));
        new LineChartHelper(chart, new List[]{line}, new String[]{""}, new int[]{1}, 3, 10f);
        // Unlike bars, lines start the x axis at the first point's x, 3. The maximum 30.21 is 30 ×
        // 1.007.
        assertEquals(3f, chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(30.21f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
    }
}
