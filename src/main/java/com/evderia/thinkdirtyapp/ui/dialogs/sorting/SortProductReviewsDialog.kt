/*
 * Lets the user pick the order of product reviews, reading and writing the choice through
 * UserPrefs rather than returning it. The stored preference decides which radio button starts
 * checked. On submit, the checked button is mapped back to a preference string and saved, and only
 * then is the listener told to re-sort, with no arguments. Cancel closes without saving or
 * notifying.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogSortReviewBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class SortProductReviewsDialog(
    private val userPrefs: UserPrefs? = null,
    private val listener: SortProductReviewsListener? = null
) : BaseNoTitleDialog() {

    private var _binding: DialogSortReviewBinding? = null
    private val binding get() = _binding!!

    interface SortProductReviewsListener {
        fun sortReviewList()
    }

    companion object {
        val tag = SortProductReviewsDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its prefs and listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSortReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null userPrefs, or a stored value other than these three, leaves no button checked by
        // this code.
        when (userPrefs?.getReviewsSortByPref()) {
            "" -> binding.newest.isChecked = true
            "oldest_first" -> binding.oldest.isChecked = true
            "most_useful_first" -> binding.mostUseful.isChecked = true
        }

        binding.cancel.setOnClickListener { dismiss() }

        binding.submit.setOnClickListener {

            // If no button is checked, nothing is saved, but the listener is still called.
            when (binding.sortRadioGroup.checkedRadioButtonId) {
                binding.mostUseful.id -> userPrefs?.setReviewsSortPref("most_useful_first")
                binding.newest.id -> userPrefs?.setReviewsSortPref("")
                binding.oldest.id -> userPrefs?.setReviewsSortPref("oldest_first")
            }

            // The callback carries no value, so the new order reaches it only through the
            // preference saved just above.
            listener?.sortReviewList()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
