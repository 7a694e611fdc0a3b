/*
 * Drives a date-range header for activity data. It keeps one UTC Calendar and a startDate, shifts
 * them by a week, month or year when the tabs or the previous and next buttons are used, and
 * reports each accepted change to a TimelineSelectorListener. setupTimeline must run first,
 * because it installs every handler. setSelectedTimeline later takes a list of yyyy-MM-dd strings,
 * resets startDate and endDate from its first and last entries and writes the label. The header
 * text opens a MaterialDatePicker limited by allowedStartDate and allowedEndDate, which is handed
 * to the listener to show.
 */
package com.evderia.thinkdirtyapp.model.view;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.evderia.thinkdirtyapp.databinding.ViewTimelineSelectorBinding;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimelineSelector {

    private final TimelineSelectorListener listener;

    private final ViewTimelineSelectorBinding binding;
    private UserSection.ActivityInterval activityInterval;
    /**
     * The calendar and all three formats share UTC, so dates parsed from strings and dates shown
     * in the label are not shifted by the device offset.
     */
    private final TimeZone timeZone = TimeZone.getTimeZone("UTC");

    private final Calendar calendar = Calendar.getInstance(timeZone);

    /**
     * Field initializers run in declaration order, so timeZone and calendar exist here and the
     * default upper bound is the moment of construction.
     */
    private Date allowedEndDate = calendar.getTime();
    private Date allowedStartDate;
    private Date endDate;
    private Date startDate;

    private final CalendarConstraints.Builder constrainBuilder = new CalendarConstraints.Builder();
    private MaterialDatePicker<Long> materialDatePicker;

    private final SimpleDateFormat dateDisplayFormat = new SimpleDateFormat("yyyy MMM dd", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy MMM", Locale.getDefault());

    public TimelineSelector(ViewTimelineSelectorBinding binding,
                            TimelineSelectorListener listener) {
        this.listener = listener;
        this.binding = binding;

        dateFormat.setTimeZone(timeZone);
        dateDisplayFormat.setTimeZone(timeZone);
        yearFormat.setTimeZone(timeZone);

        // set default allowed start date to December 31, 2017
        calendar.set(2017, Calendar.DECEMBER, 31);
        allowedStartDate = calendar.getTime();
        // After the lower bound is computed, the calendar is moved back to the current instant and
        // startDate is set to it, so navigation begins at now, not at the bound.
        calendar.setTime(startDate = Calendar.getInstance(TimeZone.getDefault()).getTime());
    }

    public void setupTimeline(UserSection.ActivityInterval activityInterval) {
        this.activityInterval = activityInterval;

        binding.timeTabs.setOnCheckedChangeListener((group, checkedId) -> {
            // Each tab change restarts from the current time, so any position reached with
            // previous or next is dropped when the interval changes.
            startDate = Calendar.getInstance(TimeZone.getDefault()).getTime();
            calendar.setTime(startDate);

            if (checkedId == binding.weekTab.getId()) {
                this.activityInterval = UserSection.ActivityInterval.week;
                // set to this week's first day of the week
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            } else if (checkedId == binding.monthTab.getId()) {
                this.activityInterval = UserSection.ActivityInterval.month;
                // set to this month's first day
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
            } else {
                this.activityInterval = UserSection.ActivityInterval.year;

                // set to this year's first day
                calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);
            }

            startDate = calendar.getTime();

            // Only the interval is passed on; the new period start is read through getStartDate or
            // getCalendar.
            listener.onTimelineSelected(this.activityInterval);
        });

        binding.previousTimeline.setOnClickListener(view -> {
            // -1 week, month or year
            switch (this.activityInterval) {
                case month:
                    calendar.add(Calendar.MONTH, -1);
                    break;

                case year:
                    calendar.add(Calendar.YEAR, -1);
                    break;

                default:
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    break;
            }

            calendar.getTime();

            // A step that would land before allowedStartDate is refused: the calendar rolls back
            // to startDate and no callback fires.
            if (calendar.getTime().before(allowedStartDate)) {
                calendar.setTime(startDate);
            } else {
                startDate = calendar.getTime();
                calendar.setTime(startDate);
                listener.onPreviousTimelineSelected(startDate);
            }
        });

        binding.nextTimeline.setOnClickListener(view -> {
            // +1 week, month or year
            switch (this.activityInterval) {
                case month:
                    calendar.add(Calendar.MONTH, 1);
                    break;

                case year:
                    calendar.add(Calendar.YEAR, 1);
                    break;

                default:
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    break;
            }

            // The test uses the start of the new period, so a period that has already begun can be
            // reached but one starting after now cannot.
            if (calendar.getTime().after(Calendar.getInstance().getTime())) {
                // restore calendar time to the start date to prevent it from progressing into the future
                calendar.setTime(startDate);
            } else {
                startDate = calendar.getTime();
                calendar.setTime(startDate);
                listener.onNextTimelineSelected(startDate);
            }
        });

        binding.selectedTimelineText.setOnClickListener(view -> {
            // setup and show the calendar picker
            setupCalendarPicker();
            listener.onShowCalendar(materialDatePicker);
        });
    }

    private void setupCalendarPicker() {
        // The shared builder is reused, so each call overwrites its bounds.
        // DateValidatorPointBackward.now() also blocks days after today, and the picker opens at
        // the calendar's current position.
        constrainBuilder.setValidator(DateValidatorPointBackward.now())
                .setStart(allowedStartDate.getTime())
                .setEnd(allowedEndDate.getTime())
                .setOpenAt(calendar.getTimeInMillis());

        // A new picker is built on every tap, with startDate preselected.
        materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constrainBuilder.build())
                .setTitleText("Select starting date")
                .setSelection(startDate.getTime())
                .build();

        MaterialPickerOnPositiveButtonClickListener<Long> listener = (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            // The selection is milliseconds since the epoch. Moving the calendar there makes later
            // previous and next steps start from the picked day.
            calendar.setTimeInMillis(selection);

            startDate = calendar.getTime();

            this.listener.onCalendarSelection(startDate);
        };

        // Clearing before adding leaves exactly one positive-button handler on the picker.
        materialDatePicker.clearOnPositiveButtonClickListeners();
        materialDatePicker.addOnPositiveButtonClickListener(listener);
    }

    public void setSelectedTimeline(List<String> dates,
                                    UserSection.ActivityInterval activityInterval) {

        String timelineText;
        try {
            // The list must be non-empty. Its last entry becomes endDate and its first becomes
            // startDate.
            calendar.setTime(dateFormat.parse(dates.get(dates.size() - 1)));
            endDate = calendar.getTime();

            calendar.setTime(dateFormat.parse(dates.get(0)));
            startDate = calendar.getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Realigning the calendar to the range start makes the next previous or next step move
        // from the shown range.
        calendar.setTime(startDate);

        // Year ranges are labelled to month precision; every other interval shows full dates.
        switch (activityInterval) {
            case year:
                timelineText = yearFormat.format(startDate) + "  -  " + yearFormat.format(endDate);
                break;

            default:
                timelineText = dateDisplayFormat.format(startDate) + "  -  " + dateDisplayFormat.format(endDate);
                break;
        }

        binding.selectedTimelineText.setText(timelineText);
    }

    /**
     * Returns the live calendar, not a copy, so callers that change it also move the navigation
     * position.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public Date getAllowedStartDate() {
        return allowedStartDate;
    }

    public void setAllowedStartDate(Date allowedStartDate) {
        this.allowedStartDate = allowedStartDate;
    }

    public Date getAllowedEndDate() {
        return allowedEndDate;
    }

    public void setAllowedEndDate(Date allowedEndDate) {
        this.allowedEndDate = allowedEndDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Callbacks for each user action: a step forward or back, an interval change, a request to
     * show the picker, and a picked start date.
     */
    public interface TimelineSelectorListener {
        void onNextTimelineSelected(Date startDate);

        void onPreviousTimelineSelected(Date startDate);

        void onTimelineSelected(UserSection.ActivityInterval timeline);

        void onShowCalendar(MaterialDatePicker<Long> materialDatePicker);

        void onCalendarSelection(Date startDate);
    }
}
