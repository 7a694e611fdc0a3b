/*
 * Shows a dark holo DatePickerDialog that opens on the date given to NewInstance, or on today's
 * date if it has no arguments. The chosen date is passed to a Listener the caller sets.
 */
package com.evderia.thinkdirtyapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends AppCompatDialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = DatePickerFragment.class.getSimpleName();
    public static final String ARGS_YEAR = "args_year";
    public static final String ARGS_MONTH = "args_month";
    public static final String ARGS_DAY = "args_day";

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The month is handed to the dialog unchanged, so it uses Calendar's zero-based months (0 is
     * January).
     */
    public static DatePickerFragment NewInstance(int year, int month, int day){
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_YEAR, year);
        args.putInt(ARGS_MONTH, month);
        args.putInt(ARGS_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A fragment created without NewInstance has no arguments and falls back to today's date from
     * Calendar.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year, month, day;
        if (getArguments() != null) {
            year = getArguments().getInt(ARGS_YEAR);
            month = getArguments().getInt(ARGS_MONTH);
            day = getArguments().getInt(ARGS_DAY);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        return new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_DARK, this, year, month, day);
    }

    /**
     * setListener must be called before the user picks a date. The listener is not kept in the
     * arguments, so a recreated fragment has no listener until it is set again.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        listener.onDateSet(year, month, dayOfMonth);
    }

    public interface Listener{
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
