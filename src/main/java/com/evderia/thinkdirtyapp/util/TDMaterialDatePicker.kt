package com.evderia.thinkdirtyapp.util

import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a material date picker that reports back to the listener with the request code it was
 * created for, the picked day written as "MMM dd, yyyy" (the pattern callers parse it with).
 */
class TDMaterialDatePicker(private val listener: DatePickerListener) {

    interface DatePickerListener {
        fun onPositiveButtonSelected(requestCode: Int, selectedDate: String)
        fun onNegativeButtonSelected(requestCode: Int)
    }

    companion object {
        val tag: String = TDMaterialDatePicker::class.java.simpleName
    }

    /**
     * requestCode is only handed back to the listener, so one listener can serve several pickers
     * and tell their results apart.
     */
    fun createMaterialDatePicker(requestCode: Int, title: String, selection: Date?): MaterialDatePicker<Long> {
        val builder = MaterialDatePicker.Builder.datePicker().setTitleText(title)
        if (selection != null) {
            builder.setSelection(selection.time)
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selectedMillis ->
            // The picker's selection is midnight UTC of the picked day.
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            // Formatting in the device zone instead would show the previous day on devices west of
            // UTC.
            format.timeZone = TimeZone.getTimeZone("UTC")
            listener.onPositiveButtonSelected(requestCode, format.format(Date(selectedMillis)))
        }
        // Cancelling reports only the request code, with no date.
        picker.addOnNegativeButtonClickListener { listener.onNegativeButtonSelected(requestCode) }
        return picker
    }
}
