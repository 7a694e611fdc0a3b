// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
// Draws each data set as a line over the view, with the x labels of the formatter under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean doubleTapToZoomEnabled = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getLineData() {
        return getData();
    }

    /**
     * Does nothing; the library keeps this setting for its zoom gestures.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Does nothing; the library uses this to turn scaling gestures on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float textSize = 12 * getResources().getDisplayMetrics().density;
        float bottom = getHeight() - (xAxis.isEnabled() ? textSize * 1.5f : 0f);
        // The scale runs from zero up to at least 1, while the library fits its axes to the data's
        // minimum and maximum.
        float maxX = 1f;
        float maxY = 1f;
        for (ILineDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : getData().getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = e.getX() / maxX * getWidth();
                float y = bottom - e.getY() / maxY * bottom * phaseY;
                // Every mode is drawn as straight segments, with no circles or values, unlike the
                // library.
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, linePaint);
        }
        if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // One label is drawn at each whole x, ignoring the label count.
            for (int i = 0; i <= (int) maxX; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i),
                        i / maxX * getWidth(), getHeight() - textSize * .3f, textPaint);
            }
        }
    }
}
