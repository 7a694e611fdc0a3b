/*
 * Turns review counts into percentages, and a percentage into an emoji shown in a TextView.
 * getRecommendationPercentage adds likes and dislikes, counting null as zero, then hands off to
 * getProgressPercentage for the rounded share.
 */
package com.evderia.thinkdirtyapp.util.reviews

import android.widget.TextView
import kotlin.math.roundToInt

object ProductReviewsUtil {

    /**
     * This function is for converting a percentage to an emoji
     * The matching emoji is built from its code point and assigned to the emoji Text view.
     */
    @JvmStatic
    fun getEmoji(emoTextView: TextView, percentageBuyAgain: Int) {
        // Branches are checked from top to bottom, so negative values match the first one and
        // anything from 90 up, including values over 100, reaches the else.
        when {
            percentageBuyAgain < 20 -> emoTextView.text = String(Character.toChars(0x1F62D))
            percentageBuyAgain in 20..39 -> emoTextView.text = String(Character.toChars(0x1F641))
            percentageBuyAgain in 40..59 -> emoTextView.text = String(Character.toChars(0x1F610))
            percentageBuyAgain in 60..79 -> emoTextView.text = String(Character.toChars(0x1F642))
            percentageBuyAgain in 80..89 -> emoTextView.text = String(Character.toChars(0x1F600))
            else -> {
                emoTextView.text = String(Character.toChars(0x1F60D))
            }
        }
    }

    @JvmStatic
    fun getRecommendationPercentage(numLike: Int?, numDislike: Int?): Int {
        val totalCount =
            (0 + (numLike ?: 0) + (numDislike ?: 0))

        return getProgressPercentage(numLike, totalCount)
    }

    @JvmStatic
    fun getProgressPercentage(count: Int?, totalCount: Int?): Int {
        val interested = (count?.toFloat() ?: 0.0f)
        val potential = totalCount?.toFloat() ?: 0.0f
        // A zero total or a zero count returns 0 without dividing; for example, 2 of 3 gives
        // 66.67, which rounds to 67.
        if (potential != 0.0f && interested != 0.0f) {
            return ((interested * 100 / potential).roundToInt())
        }
        return 0
    }
}
