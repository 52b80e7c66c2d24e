// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a line chart's data set.
package com.dranevel.yuanwang.widget.androidchart.interfaces.datasets;

import com.dranevel.yuanwang.widget.androidchart.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
