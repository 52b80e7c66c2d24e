// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): one point (x, y).
package com.dranevel.yuanwang.widget.androidchart.data;

public class Entry {
    /**
     * x and y are final here; MPAndroidChart lets both be set later.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
