/*
 * Sizes and fills a rating badge for lists and the bathroom shelf in the same way as the
 * ingredient badge. It differs in that only null counts as not rated and the badge is always made
 * visible. setListRating makes the root square, sets the text size and then hands the background
 * and label to setRatingBg.
 */
package com.evderia.thinkdirtyapp.util.rating

import android.view.View
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.databinding.ListitemProductRatingBinding
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

object ListRatingUtil {
    enum class ListRatingType {
        List,
        BathroomShelf
    }

    private const val LIST_RATING_CONTAINER_SIZE = 45

    private const val BATHROOM_SHELF_RATING_CONTAINER_SIZE = 24

    fun setListRating(
        listRatingType: ListRatingType,
        binding: ListitemProductRatingBinding,
        rating: Int?
    ) {
        // List gives 45 and BathroomShelf gives 24. With a number, the text is 45 / 1.5 = 30sp or
        // 24 / 1.5 = 16sp.
        val containerSize = when (listRatingType) {
            ListRatingType.List -> LIST_RATING_CONTAINER_SIZE
            ListRatingType.BathroomShelf -> BATHROOM_SHELF_RATING_CONTAINER_SIZE
        }

        val layoutParams = binding.root.layoutParams
        layoutParams.width = LayoutParamsUtil.pxToDp(binding.root.context, containerSize)
        layoutParams.height = layoutParams.width
        binding.root.layoutParams = layoutParams
        binding.root.visibility = View.VISIBLE

        if (rating == null) {
            TdRatingUtil.setTextSize(binding, containerSize, TdRatingUtil.NR_TEXT_SIZE_DIVIDER)
        } else {
            TdRatingUtil.setTextSize(binding, containerSize, TdRatingUtil.TEXT_SIZE_DIVIDER)
        }
        setRatingBg(binding, rating)
    }

    private fun setRatingBg(
        binding: ListitemProductRatingBinding,
        rating: Int?
    ) {
        binding.rating.background = ContextCompat.getDrawable(
            binding.rating.context,
            TdRatingUtil.getRatingBg(rating)
        )

        // Only null selects the N/R label, so -1 shows as "-1" on the N/R background.
        if (rating == null) {
            binding.rating.text = TdRatingUtil.RatingMeter.NR.wordRating
        } else {
            binding.rating.text = rating.toString()
        }
    }
}
