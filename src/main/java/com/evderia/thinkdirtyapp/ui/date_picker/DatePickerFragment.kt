/*
 * Wraps a platform DatePickerDialog in a dialog fragment and hands the picked date to a listener.
 * newInstance stores the starting year, month and day in the arguments, and onCreateDialog opens
 * the picker on them. Months use Calendar's zero-based numbering, so January is 0. The listener
 * must be set before the user confirms a date.
 */
package com.evderia.thinkdirtyapp.ui.date_picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.appcompat.app.AppCompatDialogFragment

import java.util.Calendar

class DatePickerFragment : AppCompatDialogFragment(), DatePickerDialog.OnDateSetListener {
    companion object {
        val tag = DatePickerFragment::class.java.simpleName
        const val ARGS_YEAR = "args_year"
        const val ARGS_MONTH = "args_month"
        const val ARGS_DAY = "args_day"

        fun newInstance(
            year: Int,
            month: Int,
            day: Int
        ) = DatePickerFragment()
            .apply {
                val args = Bundle().apply {
                    putInt(ARGS_YEAR, year)
                    putInt(ARGS_MONTH, month)
                    putInt(ARGS_DAY, day)
                }
                arguments = args
            }
    }

    interface Listener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    /**
     * Not stored in the arguments, so each instance needs it set directly.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        var year = today.get(Calendar.YEAR)
        var month = today.get(Calendar.MONTH)
        var day = today.get(Calendar.DATE)

        // A fragment from newInstance always has arguments, so today's date is only the fallback
        // for one made with the plain constructor.
        arguments?.let {
            year = it.getInt(ARGS_YEAR)
            month = it.getInt(ARGS_MONTH)
            day = it.getInt(ARGS_DAY)
        }

        return DatePickerDialog(requireContext(),android.R.style.Theme_Material_Dialog_Alert, this, year, month, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        this.listener!!.onDateSet(year, month, day)
    }
}
