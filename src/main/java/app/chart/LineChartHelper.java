package app.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.androidchart.components.YAxis;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.data.LineDataSet;

import java.util.List;

import n6.i_2;
import n6.k_2;
import n6.l_2;

import r6.f_2;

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
     * to the same axis methods. Here l0 gets 0.5f, where the bar helper passes 0f.
     */
    @Override
    protected void setup() {
        super.setup();

        chart.getAxisLeft().L(false);
        chart.getAxisLeft().l(10f, 15f, 5f);
        chart.getAxisLeft().Q(0.3f);
        chart.getAxisLeft().P(Color.parseColor("#f5f5f5"));
        chart.getAxisLeft().j0(false);
        chart.getAxisRight().j0(false);
        chart.getAxisRight().l0(0.5f);
        chart.getAxisLeft().l0(0.5f);
        chart.getAxisLeft().K(true);
        chart.getXAxis().K(true);
        //配置X轴坐标条
        chart.getXAxis().G(1f);
        chart.getXAxis().F(Color.parseColor("#efefef"));

        //配置Y轴左边坐标条
        chart.getAxisLeft().G(1f);
        chart.getAxisLeft().F(Color.parseColor("#efefef"));
    }

    @Override
    protected void setData() {
        // Builds one set per entry list. labels and colors need at least dataSets.length entries,
        // and unlike the bar helper, labels must not be null.
        LineDataSet[] totalY = new LineDataSet[dataSets.length];

        //every set must be LineDataSet as we set data into line, line can have multi data set
        i_2 data = chart.getData();
        // Existing sets are reused only when their count matches dataSets.length. Any other count
        // rebuilds all of them, which also covers the first call with no data.
        if (data != null && chart.getData().g() == dataSets.length) {
            for (int i = 0; i < dataSets.length; i++) {

                List<Entry> totalValues = dataSets[i];
                // This cast holds for sets built by the else branch, which only creates
                // LineDataSet.
                totalY[i] = (LineDataSet) chart.getData()
                        .f(i);
                totalY[i].Y0(totalValues);
            }

            chart.getData()
                    .t();
            chart.w();
        } else {
            // create a dataset and give it a type
            for (int i = 0; i < dataSets.length; i++) {
                totalY[i] = new LineDataSet(dataSets[i], labels[i]);
                //依附于左侧Y轴
                totalY[i].setAxisDependency(YAxis.AxisDependency.LEFT);
                totalY[i].R0(colors[i]);
                totalY[i].e1(1f);
                totalY[i].h1(3f);
                totalY[i].g1(colors[i]);
                totalY[i].b1(25);
                totalY[i].i1(false);
                totalY[i].E(colors[i]);
            }
            i_2<f_2> lineData = new k_2(totalY);
            lineData.w(formSize);
            chart.setData(lineData);
            // Only the rebuild path calls f with 1000 and EaseInOutQuad; updating existing sets
            // does not.
            chart.f(1000, k6.b_2.c_2.EaseInOutQuad);
        }


    }

    /**
     * Applies to every set and then redraws. Data must already be set.
     */
    public void setDrawValues(boolean enabled) {
        for (f_2 set : ((k_2) ((LineChart) (chart)).getData())
                .h()) {
            ((LineDataSet) set).j1(enabled);
        }
        chart.invalidate();
    }

    public void setLegendEnabled(boolean enabled) {
        chart.getLegend()
                .g(enabled);
        chart.invalidate();
    }

    public void setMode(LineDataSet.Mode mode) {

        for (f_2 set : ((k_2) ((LineChart) chart).getData())
                .h()) {

            ((LineDataSet) set).setMode(mode);
        }
        chart.invalidate();
    }

    /**
     * No invalidate() follows here, unlike the other setters.
     */
    public void setZoom(float x, float y) {

        chart.getViewPortHandler()
                .Q(x, y);
    }

    /**
     * Each non-null array needs at least one entry per set. icons takes precedence over iconIds
     * when both are given; if both are null, only a1 is applied.
     */
    public void setIcons(Drawable[] icons, int[] iconIds, boolean drawIcons) {
        List<f_2> sets = ((k_2) ((LineChart) chart).getData())
                .h();

        for (int i = 0, n = sets.size(); i < n; i++) {
            l_2 iDataSet = (LineDataSet) sets.get(i);

            if (icons != null) {
                iDataSet.d1(icons[i]);
            } else if (iconIds != null) {
                iDataSet.c1(iconIds[i]);
            }

            iDataSet.a1(drawIcons);
        }

        chart.invalidate();
    }
}
