/*
 * Lets the user order their own reviews by most recent, most helpful or least helpful, starting
 * from the value passed in and handing the choice to SortUserReviewsListener. Unlike the list
 * dialog, the radio group has no change handler. sortByReviews is rewritten only when submit is
 * pressed, from whichever button is checked at that moment. Cancel closes without calling the
 * listener.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogSortUserReviewsBinding
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class SortUserReviewsDialog(
    private var sortByReviews: ReviewsRepository.SortByReviews = ReviewsRepository.SortByReviews.most_recent,
    private val listener: SortUserReviewsListener? = null
) : BaseNoTitleDialog() {

    /**
     * Valid only while the view exists; it is cleared in onDestroyView, so the getter fails after
     * that.
     */
    private var _binding: DialogSortUserReviewsBinding? = null
    private val binding get() = _binding!!

    interface SortUserReviewsListener {
        fun sortReviewList(sortBy: ReviewsRepository.SortByReviews)
    }

    companion object {
        val tag = SortUserReviewsDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSortUserReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the constructor value onto its button; for example, least_useful_first checks
        // leastHelpful.
        when (sortByReviews) {
            ReviewsRepository.SortByReviews.most_recent -> binding.mostRecent.isChecked = true
            ReviewsRepository.SortByReviews.most_useful_first -> binding.mostHelpful.isChecked = true
            ReviewsRepository.SortByReviews.least_useful_first -> binding.leastHelpful.isChecked =
                true
        }

        binding.cancel.setOnClickListener { dismiss() }

        binding.submit.setOnClickListener {

            // If no button is checked, none of these branches match and the starting value is sent
            // unchanged.
            when (binding.sortRadioGroup.checkedRadioButtonId) {
                binding.mostRecent.id -> sortByReviews =
                    ReviewsRepository.SortByReviews.most_recent
                binding.mostHelpful.id -> sortByReviews =
                    ReviewsRepository.SortByReviews.most_useful_first
                binding.leastHelpful.id -> sortByReviews =
                    ReviewsRepository.SortByReviews.least_useful_first
            }

            // The choice lives only in this instance's field, so a later dialog starts from
            // whatever its constructor is given.
            listener?.sortReviewList(
                sortBy = sortByReviews
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
