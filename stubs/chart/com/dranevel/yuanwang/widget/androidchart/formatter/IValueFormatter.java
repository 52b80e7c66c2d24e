// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the label text of a drawn entry value.
package com.dranevel.yuanwang.widget.androidchart.formatter;

import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
