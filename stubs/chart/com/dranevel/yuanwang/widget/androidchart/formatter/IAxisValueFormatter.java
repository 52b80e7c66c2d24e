// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the label text of an axis value.
package com.dranevel.yuanwang.widget.androidchart.formatter;

import com.dranevel.yuanwang.widget.androidchart.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
