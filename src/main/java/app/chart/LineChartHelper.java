package app.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.components.YAxis;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.data.LineDataSet;

import java.util.List;

import com.dranevel.yuanwang.widget.androidchart.animation.Easing;
import com.dranevel.yuanwang.widget.androidchart.data.ChartData;
import com.dranevel.yuanwang.widget.androidchart.data.LineData;
import com.dranevel.yuanwang.widget.androidchart.data.LineRadarDataSet;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.ILineDataSet;

/**
 * 折线图，有多少曲线以totalY的长度为判断
 */
public class LineChartHelper extends BaseChartHelper<Entry> {

    /**
     * Takes a LineChart, so the LineChart casts in the setters below always hold.
     */
    public LineChartHelper(LineChart chart, List<Entry>[] dataSets, String[] labels,
                           int[] colors, int color, float formSize) {
        super(chart, dataSets, labels, colors, color, formSize);
    }

    /**
     * Same ordering as the bar helper: these calls follow the base setup and come after its calls
     * to the same axis methods. Here setSpaceBottom gets 0.5f, where the bar helper passes 0f.
     */
    @Override
    protected void setup() {
        super.setup();

        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().enableGridDashedLine(10f, 15f, 5f);
        chart.getAxisLeft().setGridLineWidth(0.3f);
        chart.getAxisLeft().setGridColor(Color.parseColor("#f5f5f5"));
        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisRight().setDrawZeroLine(false);
        chart.getAxisRight().setSpaceBottom(0.5f);
        chart.getAxisLeft().setSpaceBottom(0.5f);
        chart.getAxisLeft().setDrawAxisLine(true);
        chart.getXAxis().setDrawAxisLine(true);
        //配置X轴坐标条
        chart.getXAxis().setAxisLineWidth(1f);
        chart.getXAxis().setAxisLineColor(Color.parseColor("#efefef"));

        //配置Y轴左边坐标条
        chart.getAxisLeft().setAxisLineWidth(1f);
        chart.getAxisLeft().setAxisLineColor(Color.parseColor("#efefef"));
    }

    @Override
    protected void setData() {
        // Builds one set per entry list. labels and colors need at least dataSets.length entries,
        // and unlike the bar helper, labels must not be null.
        LineDataSet[] totalY = new LineDataSet[dataSets.length];

        //every set must be LineDataSet as we set data into line, line can have multi data set
        ChartData data = chart.getData();
        // Existing sets are reused only when their count matches dataSets.length. Any other count
        // rebuilds all of them, which also covers the first call with no data.
        if (data != null && chart.getData().getDataSetCount() == dataSets.length) {
            for (int i = 0; i < dataSets.length; i++) {

                List<Entry> totalValues = dataSets[i];
                // This cast holds for sets built by the else branch, which only creates
                // LineDataSet.
                totalY[i] = (LineDataSet) chart.getData()
                        .getDataSetByIndex(i);
                totalY[i].setValues(totalValues);
            }

            chart.getData()
                    .notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            for (int i = 0; i < dataSets.length; i++) {
                totalY[i] = new LineDataSet(dataSets[i], labels[i]);
                //依附于左侧Y轴
                totalY[i].setAxisDependency(YAxis.AxisDependency.LEFT);
                totalY[i].setColor(colors[i]);
                totalY[i].setLineWidth(1f);
                totalY[i].setCircleRadius(3f);
                totalY[i].setCircleColor(colors[i]);
                totalY[i].setFillAlpha(25);
                totalY[i].setDrawCircleHole(false);
                totalY[i].setHighLightColor(colors[i]);
            }
            ChartData<ILineDataSet> lineData = new LineData(totalY);
            lineData.setValueTextSize(formSize);
            chart.setData(lineData);
            // Only the rebuild path calls animateX with 1000 and EaseInOutQuad; updating existing sets
            // does not.
            chart.animateX(1000, Easing.EasingOption.EaseInOutQuad);
        }


    }

    /**
     * Applies to every set and then redraws. Data must already be set.
     */
    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : ((LineChart) (chart)).getData()
                .getDataSets()) {
            ((LineDataSet) set).setDrawCircles(enabled);
        }
        chart.invalidate();
    }

    public void setLegendEnabled(boolean enabled) {
        chart.getLegend()
                .setEnabled(enabled);
        chart.invalidate();
    }

    public void setMode(LineDataSet.Mode mode) {

        for (ILineDataSet set : ((LineChart) chart).getData()
                .getDataSets()) {

            ((LineDataSet) set).setMode(mode);
        }
        chart.invalidate();
    }

    /**
     * No invalidate() follows here, unlike the other setters.
     */
    public void setZoom(float x, float y) {

        chart.getViewPortHandler()
                .setMinMaxScaleX(x, y);
    }

    /**
     * Each non-null array needs at least one entry per set. icons takes precedence over iconIds
     * when both are given; if both are null, only setDrawFilled is applied.
     */
    public void setIcons(Drawable[] icons, int[] iconIds, boolean drawIcons) {
        List<ILineDataSet> sets = ((LineChart) chart).getData()
                .getDataSets();

        for (int i = 0, n = sets.size(); i < n; i++) {
            LineRadarDataSet iDataSet = (LineDataSet) sets.get(i);

            if (icons != null) {
                iDataSet.setFillDrawable(icons[i]);
            } else if (iconIds != null) {
                iDataSet.setFillColor(iconIds[i]);
            }

            iDataSet.setDrawFilled(drawIcons);
        }

        chart.invalidate();
    }
}
