/*
 * Lets the user pick how long before an expiry date a reminder fires, as 1 to 30 days or 1 to 12
 * months, or opt out entirely. The result is delivered to the listener as a number of days. The
 * type picker switches selectionType and the number range, and both pickers refresh the title
 * through updateTitle. When the checkbox is ticked, done reports null; otherwise it reports the
 * chosen day count, with months converted at 30 days each, and then closes the dialog.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.date_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogReminderPickerBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

/**
 * The listener is a constructor argument, so it is lost if the system recreates this dialog; a
 * recreated dialog closes itself.
 */
class ReminderPickerDialog(
    private val listener: ReminderPickerListener? = null
): BaseNoTitleDialog() {

    private var _binding: DialogReminderPickerBinding? = null
    private val binding get() = _binding!!

    private var selectionType = SelectionType.Days

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling dismiss here happens before any view is inflated.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogReminderPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These starting ranges match the default Days selection.
        binding.numberPicker.minValue = 1
        binding.numberPicker.maxValue = 30
        binding.typePicker.minValue = 0
        binding.typePicker.maxValue = 1
        val values = binding.root.context.resources.getStringArray(R.array.day_month)
        // displayedValues must have maxValue - minValue + 1 = 2 entries: index 0 labels days and
        // index 1 labels months.
        binding.typePicker.displayedValues = values

        binding.typePicker.setOnValueChangedListener { _, _, newVal ->
            when (newVal) {
                0 -> {
                    selectionType = SelectionType.Days
                    // Switching the maximum between 30 and 12 makes NumberPicker clamp a larger
                    // value, so 25 days becomes 12 months.
                    binding.numberPicker.maxValue = 30
                }
                1 -> {
                    selectionType = SelectionType.Months
                    binding.numberPicker.maxValue = 12
                }
            }
            // The title is set only on a change, so it keeps the layout's text until a picker
            // moves.
            updateTitle()
        }

        binding.numberPicker.setOnValueChangedListener { _, _, _ ->
            updateTitle()
        }

        binding.doneBtn.setOnClickListener {
            if (binding.doNotNotifyCheckbox.isChecked) {
                // Null tells the listener that no reminder is wanted.
                listener?.onReminderSelected(null)
            } else {
                when (selectionType) {
                    SelectionType.Days -> listener?.onReminderSelected(binding.numberPicker.value)
                    // A flat 30 days per month is used, so 3 months becomes 90 and 12 months
                    // becomes 360.
                    SelectionType.Months -> listener?.onReminderSelected(binding.numberPicker.value * 30)
                }
            }
            dismiss()
        }

        // Disabled pickers keep their values, but done ignores them while the box is checked.
        binding.doNotNotifyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.numberPicker.isEnabled = false
                binding.typePicker.isEnabled = false
            } else {
                binding.numberPicker.isEnabled = true
                binding.typePicker.isEnabled = true
            }
        }
    }

    private fun updateTitle() {
        // The title branches on typePicker.value rather than selectionType; the two always change
        // together in the listener above.
        val title = when (binding.typePicker.value) {
            0 -> {
                "${binding.numberPicker.value} ${if (binding.numberPicker.value == 1) "Day" else "Days"} Before Expiry Date"
            }
            1 -> {
                "${binding.numberPicker.value} ${if (binding.numberPicker.value == 1) "Month" else "Months"} Before Expiry Date"
            }
            else -> ""
        }
        binding.title.text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    interface ReminderPickerListener {
        /**
         * days is null on opt-out; otherwise it is between 1 and 360.
         */
        fun onReminderSelected(days: Int?)
    }

    private enum class SelectionType {
        Days, Months
    }

    companion object {
        val tag: String = ReminderPickerDialog::class.java.simpleName
    }
}
