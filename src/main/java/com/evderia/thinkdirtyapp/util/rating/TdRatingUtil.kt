/*
 * Holds the shared rating rules: numeric ratings map to word bands, word bands map to badge
 * backgrounds, and the badge text size follows the container size. The other rating utilities
 * compare against the RatingMeter words, so these strings serve both as keys and as display text.
 */
package com.evderia.thinkdirtyapp.util.rating

import android.util.TypedValue
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductRatingBinding

object TdRatingUtil {
    enum class RatingMeter(val wordRating: String) {
        NR("N/R"),
        CLEAN("Clean"),
        HALF("Half n' Half"),
        DIRTY("Dirty")
    }

    const val NR_TEXT_SIZE_DIVIDER = 2.5
    const val TEXT_SIZE_DIVIDER = 1.5

    const val LOCK_SIZE_DIVIDER = 3.0

    fun getWordRating(rating: Int?): String {
        if (rating != null) {
            // 0..3 is Clean, 4..7 is Half n' Half, and 8 or more is Dirty, so 5 gives Half n'
            // Half. Any negative reaches else and, like null, is N/R.
            return when (rating) {
                in 0..3 -> {
                    RatingMeter.CLEAN.wordRating
                }
                in 4..7 -> {
                    RatingMeter.HALF.wordRating
                }
                in 8..Int.MAX_VALUE -> {
                    RatingMeter.DIRTY.wordRating
                }
                else -> {
                    RatingMeter.NR.wordRating
                }
            }
        } else {
            return RatingMeter.NR.wordRating
        }
    }

    fun getRatingBg(rating: Int?, isNoIngProduct: Boolean = false): Int {
        // isNoIngProduct takes priority over the rating, so getRatingBg(7, true) still returns
        // ratingcm.
        return if (isNoIngProduct) {
            R.drawable.ratingcm
        } else {
            val wordRating = getWordRating(rating)

            when {
                wordRating == RatingMeter.CLEAN.wordRating -> {
                    R.drawable.ic_td_rating_clean_bg
                }
                wordRating == RatingMeter.HALF.wordRating -> {
                    R.drawable.ic_td_rating_half_bg
                }
                wordRating == RatingMeter.DIRTY.wordRating -> {
                    R.drawable.ic_td_rating_dirty_bg
                }
                else -> {
                    R.drawable.ic_td_rating_nr_bg
                }
            }
        }
    }

    fun setTextSize(
        binding: ListitemProductRatingBinding,
        containerSize: Int,
        divider: Double
    ) {
        // The size is the container divided by the divider, in sp: a 45 container gives 30sp with
        // TEXT_SIZE_DIVIDER and 18sp with NR_TEXT_SIZE_DIVIDER.
        binding.rating.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (containerSize / divider).toFloat()
        )
    }
}
