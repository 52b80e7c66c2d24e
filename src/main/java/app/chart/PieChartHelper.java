/*
 * Builds and styles a pie chart from one list of entries in a single step. The constructor stores
 * the entries, slice colors, label size, label color and value position. setup() then sets
 * rotation, touch and offset options, puts a percent-formatted data set on the chart, and places a
 * vertical legend at the top left. The public methods adjust the hole, the legend and percent mode
 * afterwards; setHole and setUsePercentValues do not redraw the chart themselves.
 */
package app.chart;

import com.dranevel.yuanwang.widget.androidchart.charts.PieChart;
import com.dranevel.yuanwang.widget.androidchart.components.Legend;
import com.dranevel.yuanwang.widget.androidchart.data.PieDataSet;
import com.dranevel.yuanwang.widget.androidchart.data.PieEntry;

import java.util.List;

import com.dranevel.yuanwang.widget.androidchart.data.PieData;
import com.dranevel.yuanwang.widget.androidchart.formatter.PercentFormatter;

public class PieChartHelper {

    private PieChart chart;
    private int[] colors;
    private List<PieEntry> entries;
    private float labelTextSize;
    private int labelColor;
    private PieDataSet.ValuePosition valueFormat;

    public PieChartHelper(PieChart chart, List<PieEntry> entries, String[] labels, int[] colors,
                          float labelTextSize, int labelColor, PieDataSet.ValuePosition valueFormat) {
        this.chart = chart;
        this.entries = entries;
        this.colors = colors;
        this.labelTextSize = labelTextSize;
        this.labelColor = labelColor;
        this.valueFormat = valueFormat;
        setup();
    }

    private void setup() {
        // configure pie chart
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawCenterText(false);
        chart.getDescription().setEnabled(false);
        // Starts the first slice at -45 degrees, and because touch rotation is off, this angle
        // stays fixed.
        chart.setRotationAngle(-45);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        chart.setDrawEntryLabels(true);

        setupDataSet();

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);
        chart.setEntryLabelColor(labelColor);
        chart.setEntryLabelTextSize(labelTextSize);
        chart.setExtraOffsets(10, 10, 10, 10);
    }

    private void setupDataSet() {

        PieDataSet dataSet = new PieDataSet(entries,
                "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        // Colors are applied to the slices in entry order.
        dataSet.setColors(colors);
        // The same valueFormat is passed to both setYValuePosition and setXValuePosition.
        dataSet.setYValuePosition(valueFormat);
        dataSet.setXValuePosition(valueFormat);

        dataSet.setValueLineColor(labelColor);
        dataSet.setValueLinePart1Length(0.6f);

        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to each value; the values are shares of the
        // total only after setUsePercentValues(true).
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(labelTextSize);
        data.setValueTextColor(labelColor);

        chart.setData(data);
        // Clears any slice highlight left over from earlier data before the redraw.
        chart.highlightValues(null);

        chart.invalidate();
    }

    /**
     * 设置Pie的中空圆
     *
     * @param holeColor             中空圆的颜色
     * @param holeRadiusPercent     中空圆的百分比大小（相对于整个PieChart）
     * @param transparentColor      透明圆的颜色
     * @param transparentRadiusPercent 透明圆的百分比大小（相对于整个PieChart）
     */
    public void setHole(int holeColor, float holeRadiusPercent, int transparentColor, float transparentRadiusPercent){
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(holeColor);

        chart.setTransparentCircleColor(transparentColor);
        // An alpha of 110 out of 255 makes the ring around the hole about 43% opaque.
        chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius; for example, 50 and 55 give a hole of
        // half the radius inside a ring reaching 55%.
        chart.setHoleRadius(holeRadiusPercent);
        chart.setTransparentCircleRadius(transparentRadiusPercent);
    }
    public void setLegendEnabled(boolean enabled) {
        chart.getLegend()
                .setEnabled(enabled);
        chart.invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        // Switching percent mode here does not call invalidate().
        chart.setUsePercentValues(enabled);
    }
}
