package com.evderia.thinkdirtyapp.util;

import android.graphics.Typeface;

/**
 * The same span as {@link com.evderia.thinkdirtyapp.util.chart.CustomTypefaceSpan}, under the name
 * the older helpers import.
 */
public class CustomTypefaceSpan extends com.evderia.thinkdirtyapp.util.chart.CustomTypefaceSpan {
    /**
     * Only forwards the typeface. All drawing and measuring behaviour lives in the chart class.
     */
    public CustomTypefaceSpan(Typeface typeface) {
        super(typeface);
    }
}
