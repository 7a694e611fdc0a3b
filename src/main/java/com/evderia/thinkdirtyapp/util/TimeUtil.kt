package com.evderia.thinkdirtyapp.util

import java.util.Date
import java.util.concurrent.TimeUnit

object TimeUtil {

    /**
     * Months count as 30 days and years as 365, so 59 days reads "1 month" and 60 days "2 months".
     */
    private const val DAYS_IN_MONTH = 30
    private const val DAYS_IN_YEAR = 365

    /**
     * How long ago the date was, in minutes up to years: "5 minutes ago", "3 days ago".
     */
    @JvmStatic
    fun getRelativeTimeMinToYears(date: Date): String {
        // A date in the future gives negative minutes, so it shows as "just now".
        val millis = System.currentTimeMillis() - date.time
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> ago(minutes, "minute")
            hours < 24 -> ago(hours, "hour")
            else -> getRelativeTimeDaysToYears(date)
        }
    }

    /**
     * How long ago the date was, in days up to years: "today", "3 days ago", "2 months ago".
     */
    @JvmStatic
    fun getRelativeTimeDaysToYears(date: Date): String {
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time)
        return when {
            days < 1 -> "today"
            days < DAYS_IN_MONTH -> ago(days, "day")
            // Days 360 to 364 read "12 months"; the switch to years comes only at 365.
            days < DAYS_IN_YEAR -> ago(days / DAYS_IN_MONTH, "month")
            else -> ago(days / DAYS_IN_YEAR, "year")
        }
    }

    /**
     * How far ahead the date is: "today", "in 3 days", "in 2 months".
     */
    @JvmStatic
    fun getRelativeFutureTime(date: Date): String {
        // toDays truncates, so a date 23 hours ahead still reads "today". A past date gives
        // negative days and also reads "today".
        val days = TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis())
        return when {
            days < 1 -> "today"
            days < DAYS_IN_MONTH -> "in " + count(days, "day")
            days < DAYS_IN_YEAR -> "in " + count(days / DAYS_IN_MONTH, "month")
            else -> "in " + count(days / DAYS_IN_YEAR, "year")
        }
    }

    private fun ago(amount: Long, unit: String) = count(amount, unit) + " ago"

    private fun count(amount: Long, unit: String) = if (amount == 1L) "1 $unit" else "$amount ${unit}s"
}
