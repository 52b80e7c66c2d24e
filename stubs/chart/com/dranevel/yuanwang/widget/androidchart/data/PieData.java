// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the data of a pie chart (one set).
package com.dranevel.yuanwang.widget.androidchart.data;

import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }
}
