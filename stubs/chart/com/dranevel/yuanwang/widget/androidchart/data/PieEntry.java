// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): one pie slice: its value and label.
package com.dranevel.yuanwang.widget.androidchart.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
