// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a pie chart's slices (label placement settings are accepted; labels are drawn on the slices).
package com.dranevel.yuanwang.widget.androidchart.data;

import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Slices are drawn touching; the space is ignored here.
     */
    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }

    public void setXValuePosition(ValuePosition position) {
    }

    public void setYValuePosition(ValuePosition position) {
    }

    public void setValueLineColor(int color) {
    }

    public void setValueLinePart1Length(float length) {
    }
}
