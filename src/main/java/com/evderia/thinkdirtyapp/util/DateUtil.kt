/*
 * Converts between text and Date using SimpleDateFormat with the device's default locale.
 */
package com.evderia.thinkdirtyapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtil {
    companion object
    {
        fun stringToDate(date: String, inputFormat: String): Date?
        {
            val formatter = SimpleDateFormat(inputFormat, Locale.getDefault())
            // Throws ParseException when the start of the text does not match inputFormat.
            return formatter.parse(date)
        }

        fun dateToString(date: Date): String
        {
            val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return dateFormat.format(date)
        }

    }
}
