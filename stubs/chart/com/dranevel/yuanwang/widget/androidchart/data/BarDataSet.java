// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a bar chart's series.
package com.dranevel.yuanwang.widget.androidchart.data;

import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
