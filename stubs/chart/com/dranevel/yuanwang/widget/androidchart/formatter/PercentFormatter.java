// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): values shown as percentages with one decimal ("12.5 %").
package com.dranevel.yuanwang.widget.androidchart.formatter;

import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + " %";
    }
}
