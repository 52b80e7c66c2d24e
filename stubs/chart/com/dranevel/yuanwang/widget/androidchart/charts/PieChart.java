// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a pie chart: one slice per entry in the set's colours, labelled with the entry label and
// its value (its share in percent when percent values are on), and the hole in the middle.
package com.dranevel.yuanwang.widget.androidchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dranevel.yuanwang.widget.androidchart.data.PieData;
import com.dranevel.yuanwang.widget.androidchart.data.PieEntry;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Entry label colour and size are ignored: this stub draws each label with its value in the
     * set's value text colour and size, where MPAndroidChart draws entry labels with their own
     * paint.
     */
    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /**
     * No transparent circle is drawn here; MPAndroidChart draws one around the hole when the hole
     * is on.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getY();
        if (total <= 0f) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 20f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * e.getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float value = usePercentValues ? e.getY() / total * 100f : e.getY();
            String text = valueText(set, e, value, 0);
            if (drawEntryLabels && e.getLabel() != null) text = e.getLabel() + " " + text;
            canvas.drawText(text, cx + (float) Math.cos(middle) * radius * 0.75f, cy + (float) Math.sin(middle) * radius * 0.75f, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
