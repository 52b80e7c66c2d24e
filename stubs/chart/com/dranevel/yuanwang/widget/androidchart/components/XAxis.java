// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the x axis (labels always drawn under the chart).
package com.dranevel.yuanwang.widget.androidchart.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored here; MPAndroidChart defaults to TOP.
     */
    public void setPosition(XAxisPosition position) {
    }
}
