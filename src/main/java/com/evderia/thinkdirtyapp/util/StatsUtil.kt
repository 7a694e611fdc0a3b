package com.evderia.thinkdirtyapp.util

import java.util.Locale

object StatsUtil {

    /**
     * Counts below a thousand as they are, larger ones shortened: 1234 becomes "1.2K" and
     * 2500000 "2.5M". A missing count shows as "0".
     */
    @JvmStatic
    fun formatNumbersForDisplay(number: Number?): String {
        val value = number?.toLong() ?: 0L
        return when {
            value >= 1_000_000 -> shorten(value / 1_000_000.0, "M")
            value >= 1_000 -> shorten(value / 1_000.0, "K")
            else -> value.toString()
        }
    }

    /**
     * Locale.US keeps the decimal point a dot. removeSuffix turns "2.0" into "2", so 2000 shows as
     * "2K" and 2500 as "2.5K".
     */
    private fun shorten(value: Double, suffix: String): String =
        String.format(Locale.US, "%.1f", value).removeSuffix(".0") + suffix

    /**
     * Seconds as whole minutes, rounded up.
     */
    @JvmStatic
    fun formatMinutes(seconds: Long): Int = ((seconds + 59) / 60).toInt()
}
