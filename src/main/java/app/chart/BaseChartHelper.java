/*
 * Holds the shared setup for bar and line chart helpers. The constructor stores the chart, the
 * entry lists, labels, colors, a single axis and legend color, and a text size, then calls
 * setup(). setup() applies general touch and zoom settings and asks the subclass to put data on
 * the chart. Only then does it style the legend, x axis and left axis, because the axis methods
 * read the chart's data for their x minimum and y maximum. Subclasses override setup() to call
 * super.setup() first and then adjust the same axes, so their values win.
 */
package app.chart;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.androidchart.charts.BarLineChartBase;
import com.dranevel.yuanwang.widget.androidchart.components.Legend;
import com.dranevel.yuanwang.widget.androidchart.components.XAxis;
import com.dranevel.yuanwang.widget.androidchart.components.YAxis;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;

import java.util.List;

import com.dranevel.yuanwang.widget.androidchart.formatter.IAxisValueFormatter;
import com.dranevel.yuanwang.widget.androidchart.formatter.IValueFormatter;

public abstract class BaseChartHelper<T extends Entry> {

    protected BarLineChartBase chart;
    protected List<T>[] dataSets;
    protected String[] labels;
    protected int[] colors;
    protected int color;
    protected float formSize;

    protected BaseChartHelper(BarLineChartBase chart, List<T>[] dataSets, String[] labels,
                        int[] colors, int color, float formSize) {
        this.chart = chart;
        this.dataSets = dataSets;
        this.labels = labels;
        this.color = color;
        this.colors = colors;
        this.formSize = formSize;

        // setup() is overridable, so a subclass override runs before that subclass's own
        // constructor body and field initializers; overrides must not rely on subclass fields.
        setup();
    }


    private void configureLeftAxis(int color, float textSize) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(color);
        // Axis labels are drawn 2 units larger than the x-axis and legend text, so formSize 12
        // gives 14.
        leftAxis.setTextSize(textSize + 2f);
        // A zero from getYMax() is replaced by 100. The 0.007 factor then adds 0.7% headroom: 200
        // becomes 201.4, and the fallback 100 becomes 100.7.
        float max = chart.getData().getYMax() == 0 ? 100 : chart.getData().getYMax();
        //自定义最大值
        leftAxis.setAxisMaximum(max + max * 0.007f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(6);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(this.color);

        // The right axis is turned off here, though subclasses still set its zero line and bottom
        // spacing afterwards.
        chart.getAxisRight().setEnabled(false);
    }

    private void configureChart() {
        BarLineChartBase chart = this.chart;
        chart.setNoDataText(chart.getContext().getString(R.string.no_chart_data_available));
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);

        chart.setPinchZoom(false);

        // Caps the visible x span at 10 units, while x scaling and dragging stay on and y scaling
        // is off.
        chart.setVisibleXRangeMaximum(10);

        chart.setScaleYEnabled(false);

        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);

        chart.setPinchZoom(false);

    }

    private void configureXAxis(int color, float textSize) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(textSize);
        xAxis.setAxisMinimum(0f);
        xAxis.setTextColor(color);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setAxisLineColor(this.color);
        xAxis.setCenterAxisLabels(false);
        // This second minimum replaces the 0f above with the data's smallest x value. Chart data
        // must already be set, which setup() ensures by calling setData() first.
        xAxis.setAxisMinimum(chart.getData().getXMin());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    protected void setup() {
        configureChart();
        setData();
        configureLegend(Legend.LegendForm.LINE, formSize, color);
        configureXAxis(color, formSize);
        configureLeftAxis(color, formSize);
    }

    abstract protected void setData();

    /**
     * configures the showing of the legend
     *
     * @param form      shape of the legend form
     * @param formSize  size of the legend form
     * @param textColor text color of the legend
     */
    public void configureLegend(Legend.LegendForm form, float formSize, int textColor) {

        Legend l = chart.getLegend();

        l.setForm(form);
        l.setTextSize(formSize);
        l.setTextColor(textColor);

        // Whatever form and size the caller passes, the legend always ends up below the chart at
        // the right, laid out horizontally and outside the drawing area.
        setLegendPosition(Legend.LegendVerticalAlignment.BOTTOM,
                Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);
    }


    public void setAxisFormatters(IAxisValueFormatter xAxisFormatters,
                                  IAxisValueFormatter leftAxisFormatters) {
        chart.getXAxis()
                .setValueFormatter(xAxisFormatters);
        chart.getAxisLeft()
                .setValueFormatter(leftAxisFormatters);
        chart.invalidate();
    }


    /**
     * Applies to the value labels of every set currently on the chart. It does not call
     * invalidate(), so callers redraw themselves.
     */
    public void setDataFormatter(IValueFormatter f) {
        chart.getData()
                .setValueFormatter(f);
    }

    public void setLegendPosition(Legend.LegendVerticalAlignment vertical,
                                  Legend.LegendHorizontalAlignment horizontal, Legend.LegendOrientation orientation) {
        Legend l = chart.getLegend();
        l.setVerticalAlignment(vertical);
        l.setHorizontalAlignment(horizontal);
        l.setOrientation(orientation);
        l.setDrawInside(false);
    }
}
