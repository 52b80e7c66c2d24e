// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): an axis: its range (set, or taken from the data), labels and formatter. Line and grid styling is
// accepted and not drawn.
package com.dranevel.yuanwang.widget.androidchart.components;

import com.dranevel.yuanwang.widget.androidchart.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMaximum, axisMinimum;
    private boolean customMaximum, customMinimum;
    private boolean drawLabels = true;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Takes the data's range for each end that was not set. */
    public void calculate(float dataMin, float dataMax) {
        // A zero range stays zero here; MPAndroidChart widens it by 1 each way.
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
    }

    public void setAxisLineWidth(float width) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void setGridLineWidth(float width) {
    }

    /**
     * Ignored here; the chart labels each entry's x, while MPAndroidChart spaces about this many
     * labels over the range.
     */
    public void setLabelCount(int count) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
