package app.chart;

import android.graphics.Color;

import com.dranevel.yuanwang.widget.androidchart.charts.BarChart;
import com.dranevel.yuanwang.widget.androidchart.charts.BarLineChartBase;
import com.dranevel.yuanwang.widget.androidchart.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import n6.a_2;
import n6.b_2;
import n6.e_2;
import n6.i_2;

public class BarChartHelper extends BaseChartHelper<BarEntry> {

    public BarChartHelper(BarLineChartBase chart, List<BarEntry>[] dataSets, String[] labels,
                          int[] colors, int color, float formSize) {
        super(chart, dataSets, labels, colors, color, formSize);
    }

    /**
     * Runs after the base setup, so these calls come after the base's calls to the same axis
     * methods. For example, the left axis gets L(true) here after L(false) there.
     */
    @Override
    protected void setup() {
        super.setup();
        chart.getAxisLeft()
                .L(true);
        chart.getAxisLeft()
                .l(10f, 15f, 0f);
        chart.getAxisLeft()
                .Q(0.5f);
        chart.getAxisLeft()
                .P(Color.parseColor("#efefef"));
        chart.getAxisLeft()
                .j0(false);
        chart.getAxisRight()
                .j0(false);
        chart.getAxisRight().l0(0f);
        chart.getAxisLeft().l0(0f);
        chart.getAxisLeft().K(true);
        chart.getAxisLeft().G(1f);
        chart.getAxisLeft().F(Color.parseColor("#efefef"));

        chart.getXAxis().K(true);
        chart.getXAxis().G(1f);
        chart.getXAxis().F(Color.parseColor("#efefef"));
        chart.getXAxis().I(0f);
    }

    @Override
    protected void setData() {
        // Builds a new set only when there is no data or no set. Otherwise it swaps the entries of
        // set 0 in place. Only dataSets[0] and labels[0] are used, and a null labels array gives
        // an empty label.
        i_2 data = chart.getData();
        if (data == null || chart.getData().g() <= 0) {
            e_2<BarEntry> dataSet = new b_2(dataSets[0], labels == null ? "" : labels[0]);
            dataSet.S0(this.colors);
            // The same colors are passed twice: as the array to S0 and as a boxed list to T0.
            List<Integer> list = new ArrayList<>();
            for (int colors : this.colors) {
                list.add(colors);
            }
            dataSet.T0(list);
            ArrayList sets = new ArrayList<>();
            sets.add(dataSet);

            a_2 chartData = new a_2(sets);
            chartData.w(formSize);
            // 0.9f is only the starting value; setBarWidth() calls the same y method later.
            chartData.y(0.9f);
            chart.setData(chartData);
        } else {
            ((b_2) chart.getData().f(0)).Y0(dataSets[0]);
            chart.getData().t();
            chart.w();
        }
    }


    /**
     * Throws ClassCastException if the chart is not a BarChart, because the constructor accepts
     * any BarLineChartBase.
     */
    public void setDrawValueAboveBar2(boolean enabled) {
        ((com.dranevel.yuanwang.widget.androidchart.charts.BarChart) chart).setDrawValueAboveBar(enabled);
    }

    public void setBarWidth(float width) {
        ((a_2) ((BarChart) chart).getData()).y(width);
    }

}
