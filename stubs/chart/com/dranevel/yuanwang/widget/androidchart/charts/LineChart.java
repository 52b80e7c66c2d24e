// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a line chart: straight lines between the entries, the filled area below and the point circles.
package com.dranevel.yuanwang.widget.androidchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.data.LineData;
import com.dranevel.yuanwang.widget.androidchart.data.LineDataSet;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSet(Canvas canvas, IDataSet<? extends Entry> data) {
        LineDataSet set = (LineDataSet) data;
        if (set.getEntryCount() == 0) return;
        Path line = new Path();
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            if (j == 0) line.moveTo(pixelX(e.getX()), pixelY(e.getY()));
            else line.lineTo(pixelX(e.getX()), pixelY(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            float bottom = pixelY(getAxisLeft().getAxisMinimum());
            fill.lineTo(pixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
            fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), bottom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor(0));
        // Line width and circle radius are used as raw pixels here; MPAndroidChart treats both as
        // dp.
        paint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            paint.setColor(set.getCircleColor());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Circles are solid here; MPAndroidChart by default draws a hole in each.
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), set.getCircleRadius(), paint);
            }
        }
    }
}
