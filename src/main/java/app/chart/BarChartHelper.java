/*
 * Configures a bar chart around a single data set. The base constructor runs setup(), which first
 * applies the shared chart, legend and axis settings and then restyles the left axis and x axis
 * with light dashed grid lines and zero bottom spacing. setData() either builds a BarData from the
 * first list in dataSets or, when the chart already holds sets, swaps the new values into set 0
 * and notifies the chart. The public setters work on data already on the chart, so they must be
 * called after construction, and they need the chart to be a BarChart.
 */
package app.chart;

import android.graphics.Color;

import com.dranevel.yuanwang.widget.androidchart.charts.BarChart;
import com.dranevel.yuanwang.widget.androidchart.charts.BarLineChartBase;
import com.dranevel.yuanwang.widget.androidchart.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import com.dranevel.yuanwang.widget.androidchart.data.BarData;
import com.dranevel.yuanwang.widget.androidchart.data.BarDataSet;
import com.dranevel.yuanwang.widget.androidchart.data.ChartData;
import com.dranevel.yuanwang.widget.androidchart.data.DataSet;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IBarDataSet;

public class BarChartHelper extends BaseChartHelper<BarEntry> {

    public BarChartHelper(BarLineChartBase chart, List<BarEntry>[] dataSets, String[] labels,
                          int[] colors, int color, float formSize) {
        super(chart, dataSets, labels, colors, color, formSize);
    }

    /**
     * Runs after the base setup, so these calls come after the base's calls to the same axis
     * methods. For example, the left axis gets setDrawGridLines(true) here after setDrawGridLines(false) there.
     */
    @Override
    protected void setup() {
        super.setup();
        chart.getAxisLeft()
                .setDrawGridLines(true);
        chart.getAxisLeft()
                .enableGridDashedLine(10f, 15f, 0f);
        chart.getAxisLeft()
                .setGridLineWidth(0.5f);
        chart.getAxisLeft()
                .setGridColor(Color.parseColor("#efefef"));
        chart.getAxisLeft()
                .setDrawZeroLine(false);
        chart.getAxisRight()
                .setDrawZeroLine(false);
        chart.getAxisRight().setSpaceBottom(0f);
        chart.getAxisLeft().setSpaceBottom(0f);
        chart.getAxisLeft().setDrawAxisLine(true);
        chart.getAxisLeft().setAxisLineWidth(1f);
        chart.getAxisLeft().setAxisLineColor(Color.parseColor("#efefef"));

        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAxisLineWidth(1f);
        chart.getXAxis().setAxisLineColor(Color.parseColor("#efefef"));
        // Replaces the x-axis minimum that the base set from the data's smallest x value, so bars
        // always start at x = 0.
        chart.getXAxis().setAxisMinimum(0f);
    }

    @Override
    protected void setData() {
        ChartData data = chart.getData();
        // A new set is built when the chart has no data or no sets. Only dataSets[0] and labels[0]
        // are read, so dataSets needs at least one list and colors must be non-null; labels may be
        // null.
        if (data == null || chart.getData().getDataSetCount() <= 0) {
            DataSet<BarEntry> dataSet = new BarDataSet(dataSets[0], labels == null ? "" : labels[0]);
            dataSet.setColors(this.colors);
            // The same colors are passed twice: as the array and as a boxed list.
            List<Integer> list = new ArrayList<>();
            for (int colors : this.colors) {
                list.add(colors);
            }
            dataSet.setColors(list);
            ArrayList sets = new ArrayList<>();
            sets.add(dataSet);

            BarData chartData = new BarData(sets);
            chartData.setValueTextSize(formSize);
            // 0.9f is only the starting value; setBarWidth() calls setBarWidth again later.
            chartData.setBarWidth(0.9f);
            chart.setData(chartData);
        } else {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(dataSets[0]);
            // On this path the existing set keeps its colors and bar width and only its entries
            // change; then both the data and the chart are told to recompute.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
    }


    public void setDrawValueAboveBar2(boolean enabled) {
        ((com.dranevel.yuanwang.widget.androidchart.charts.BarChart) chart).setDrawValueAboveBar(enabled);
    }

    /**
     * Casts to BarChart and changes the width on the current data, replacing the 0.9f set in
     * setData(); unlike setDrawValues, it does not call invalidate().
     */
    public void setBarWidth(float width) {
        ((BarChart) chart).getData().setBarWidth(width);
    }

    /** Shows or hides the value labels of every set, then redraws. Data must already be set. */
    public void setDrawValues(boolean enabled) {
        for (IBarDataSet set : ((BarChart) chart).getData().getDataSets()) {
            set.setDrawValues(enabled);
        }
        chart.invalidate();
    }

}
