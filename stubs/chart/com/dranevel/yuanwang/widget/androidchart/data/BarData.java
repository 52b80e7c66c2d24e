// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the data of a bar chart and its bar width (in x units).
package com.dranevel.yuanwang.widget.androidchart.data;

import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
