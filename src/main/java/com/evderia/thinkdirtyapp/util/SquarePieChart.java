/*
 * Lets the chart measure as usual, then sets its height to its measured width, whatever height the
 * parent allowed; a chart 500 pixels wide is measured 500 by 500.
 */
package com.evderia.thinkdirtyapp.util;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * A pie chart as tall as it is wide.
 */
public class SquarePieChart extends PieChart {

    public SquarePieChart(Context context) {
        super(context);
    }

    public SquarePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
