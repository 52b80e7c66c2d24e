// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the chart's view port; the stand-in shows the whole range and does not zoom.
package com.dranevel.yuanwang.widget.androidchart.utils;

public class ViewPortHandler {
    /**
     * Empty here, unlike MPAndroidChart, which stores the allowed x zoom range and clamps the
     * current zoom into it.
     */
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
    }
}
