// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a pie chart's data set.
package com.dranevel.yuanwang.widget.androidchart.interfaces.datasets;

import com.dranevel.yuanwang.widget.androidchart.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
