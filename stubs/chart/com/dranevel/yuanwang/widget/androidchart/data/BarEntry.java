// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): one bar.
package com.dranevel.yuanwang.widget.androidchart.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
