// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels an x position with the label at that index; positions without one get "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this(values.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart gives "" when rounding goes up, e.g. 0.6.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
