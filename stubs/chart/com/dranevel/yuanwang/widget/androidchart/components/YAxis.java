// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a y axis.
package com.dranevel.yuanwang.widget.androidchart.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public void setDrawZeroLine(boolean enabled) {
    }

    /**
     * Ignored; no bottom space is added here.
     */
    public void setSpaceBottom(float percent) {
    }
}
