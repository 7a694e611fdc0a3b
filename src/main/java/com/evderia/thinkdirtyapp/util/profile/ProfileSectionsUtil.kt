/*
 * Turns lists of "yyyy-MM-dd" date strings into axis labels for the day, week and month stats
 * sections: one-letter weekday initials, "MMM dd" day labels, or three-letter month names. Each
 * function parses with a UTC SimpleDateFormat and reads fields from a UTC Calendar, so each label
 * follows the calendar date in the string rather than the device time zone. Inputs that fail to
 * parse are logged and skipped, so a result can be shorter than its input and positions may no
 * longer line up with the input list. The functions share no state and can be called in any order.
 */
package com.evderia.thinkdirtyapp.util.profile

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ProfileSectionsUtil {

    //region Day Stats Sections
    //Top: S M T W T F S
    fun getDayOfWeek(dates: List<String>): List<String> {
        // Built on each call, so no SimpleDateFormat instance (a class that is not thread-safe) is
        // shared between calls.
        val simpleDateFormat: SimpleDateFormat
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val utc = TimeZone.getTimeZone("UTC")
        // Parser and Calendar both use UTC. With the device zone on only one side, a date could
        // shift by a day: "2021-03-14" parsed at midnight UTC but read in a UTC-5 zone falls on
        // Saturday 13 March, not Sunday.
        simpleDateFormat.timeZone = utc

        val dayList = mutableListOf<String>()
        val cal = Calendar.getInstance(utc)
        for (date in dates) {
            try {
                // The parser is lenient by default, so out-of-range fields roll over: "2021-02-30"
                // parses as 2 March 2021 and yields that day's initial instead of being skipped.
                val currentDate = simpleDateFormat.parse(date)
                if (currentDate != null) {
                    cal.time = currentDate
                    // Sunday and Saturday both give "S", and Tuesday and Thursday both give "T".
                    when (cal[Calendar.DAY_OF_WEEK]) {
                        Calendar.SUNDAY, Calendar.SATURDAY -> dayList.add("S")
                        Calendar.MONDAY -> dayList.add("M")
                        Calendar.TUESDAY, Calendar.THURSDAY -> dayList.add("T")
                        Calendar.WEDNESDAY -> dayList.add("W")
                        Calendar.FRIDAY -> dayList.add("F")
                    }
                }
            } catch (e: ParseException) {
                // A string that fails to parse only prints a stack trace, and no placeholder label
                // is added for it.
                e.printStackTrace()
            }
        }
        return dayList
    }
    //endregion

    //region Week Stats Sections
    //Top: "Mar 14"
    fun getWeekOfMonth(dates: List<String>): List<String> {
        val simpleDateFormat: SimpleDateFormat
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateFormat2: SimpleDateFormat
        // Unlike getMonthOfYear, this uses the default locale, so the month abbreviation follows
        // the device language; "2021-03-14" gives "Mar 14" under an English locale.
        simpleDateFormat2 = SimpleDateFormat("MMM dd", Locale.getDefault())
        val utc = TimeZone.getTimeZone("UTC")
        simpleDateFormat.timeZone = utc
        // Both formatters use UTC, so the printed day is the same as the day in the parsed string.
        simpleDateFormat2.timeZone = utc

        val weekList = mutableListOf<String>()
        val cal = Calendar.getInstance(utc)
        for (date in dates) {
            try {
                val currentDate = simpleDateFormat.parse(date)
                if (currentDate != null) {
                    cal.time = currentDate
                    val dateString = simpleDateFormat2.format(currentDate)

                    weekList.add(dateString)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return weekList
    }
    //endregion

    //region Month Stats Sections
    //Top: Jan Feb Mar ... Dec
    fun getMonthOfYear(dates: List<String>): List<String> {
        val simpleDateFormat: SimpleDateFormat
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val utc = TimeZone.getTimeZone("UTC")
        simpleDateFormat.timeZone = utc

        val monthList = mutableListOf<String>()
        val cal = Calendar.getInstance(utc)
        for (date in dates) {
            try {
                val currentDate = simpleDateFormat.parse(date)
                if (currentDate != null) {
                    // Calendar.MONTH is zero-based and the constants match it, so "2021-12-31"
                    // reads as DECEMBER (11) and gives "Dec".
                    cal.time = currentDate
                    // Labels here are fixed English regardless of locale.
                    when (cal[Calendar.MONTH]) {
                        Calendar.JANUARY -> monthList.add("Jan")
                        Calendar.FEBRUARY -> monthList.add("Feb")
                        Calendar.MARCH -> monthList.add("Mar")
                        Calendar.APRIL -> monthList.add("Apr")
                        Calendar.MAY -> monthList.add("May")
                        Calendar.JUNE -> monthList.add("Jun")
                        Calendar.JULY -> monthList.add("Jul")
                        Calendar.AUGUST -> monthList.add("Aug")
                        Calendar.SEPTEMBER -> monthList.add("Sep")
                        Calendar.OCTOBER -> monthList.add("Oct")
                        Calendar.NOVEMBER -> monthList.add("Nov")
                        Calendar.DECEMBER -> monthList.add("Dec")
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return monthList
    }
    //endregion
}
