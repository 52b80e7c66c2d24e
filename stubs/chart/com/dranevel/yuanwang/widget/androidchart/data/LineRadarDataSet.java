// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a series drawn as a line, optionally filled below.
package com.dranevel.yuanwang.widget.androidchart.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {
    private boolean drawFilled;
    private int fillAlpha = 85;
    private Integer fillColor;
    private float lineWidth = 2.5f;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** The fill colour, or the line colour when none was set. */
    public int getFillColor() {
        // MPAndroidChart's unset fill colour is a fixed default, not the line colour.
        return fillColor == null ? getColor(0) : fillColor;
    }

    /** A drawable fill is shown in the line colour. */
    public void setFillDrawable(Drawable drawable) {
    }

    public void setLineWidth(float width) {
        // Unclamped here; MPAndroidChart keeps it within 0.2 to 10 dp.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setHighLightColor(int color) {
    }
}
