/*
 * Applies ingredient ratings to a shared rating badge binding, and maps ratings to
 * ingredient-specific colours, drawables and shelf text. Each mapping first turns the nullable
 * number into a word through TdRatingUtil.getWordRating and then branches on that word, so null
 * and negative ratings land in the N/R or gray case. setIngredientRating makes the badge square,
 * picks a text size from the same container size and then fills the background and label.
 * compareWithNull gives an ordering for sorting by rating.
 */
package com.evderia.thinkdirtyapp.util.rating

import android.content.res.Resources
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductRatingBinding
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

object IngredientRatingUtil {
    enum class IngredientRatingType {
        Small,
        Large
    }

    private const val INGREDIENT_RATING_CONTAINER_SIZE = 30
    private const val INGREDIENT_PAGE_RATING_CONTAINER_SIZE = 40

    fun setIngredientRating(
        ingredientRatingType: IngredientRatingType,
        binding: ListitemProductRatingBinding,
        rating: Int?
    ) {
        // Small gives a 30 container and Large gives 40, and both pass through
        // LayoutParamsUtil.pxToDp.
        val containerSize = when (ingredientRatingType) {
            IngredientRatingType.Small -> INGREDIENT_RATING_CONTAINER_SIZE
            IngredientRatingType.Large -> INGREDIENT_PAGE_RATING_CONTAINER_SIZE
        }

        val layoutParams = binding.root.layoutParams
        layoutParams.width = LayoutParamsUtil.pxToDp(binding.root.context, containerSize)
        // The height copies the computed width so the badge stays square, and the params are
        // assigned back to the root so the new size takes effect.
        layoutParams.height = layoutParams.width
        binding.root.layoutParams = layoutParams

        // Only null and -1 count as not rated here and get the N/R size: Small gives 30 / 2.5 =
        // 12sp, while a number gives 30 / 1.5 = 20sp. Any other negative gets the number size.
        if (rating == null || rating == -1) {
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

        // Any other negative shows its own number on the N/R background, because getRatingBg maps
        // every negative to N/R.
        if (rating == null || rating == -1) {
            binding.rating.text = TdRatingUtil.RatingMeter.NR.wordRating
        } else {
            binding.rating.text = rating.toString()
        }
    }

    fun setIngredientFlower(
        ratingImg: ImageView,
        rating: Int?
    ) {
        val wordRating = TdRatingUtil.getWordRating(rating)

        // getWordRating returns only the four RatingMeter words, so one branch always sets an
        // image even without an else.
        when {
            wordRating == TdRatingUtil.RatingMeter.NR.wordRating -> {
                ratingImg.setImageResource(R.drawable.ingredient_not_rated)
            }
            wordRating == TdRatingUtil.RatingMeter.CLEAN.wordRating -> {
                ratingImg.setImageResource(R.drawable.ingredient_clean)
            }
            wordRating == TdRatingUtil.RatingMeter.HALF.wordRating -> {
                ratingImg.setImageResource(R.drawable.ingredient_half)
            }
            wordRating == TdRatingUtil.RatingMeter.DIRTY.wordRating -> {
                ratingImg.setImageResource(R.drawable.ingredient_dirty)
            }
        }
    }

    fun getIngredientBg(rating: Int?): Int {
        val wordRating = TdRatingUtil.getWordRating(rating)

        // Ratings 0..3 give green, 4..7 yellow and 8 or more red, while null or negative falls to
        // gray.
        return when {
            wordRating == TdRatingUtil.RatingMeter.CLEAN.wordRating -> {
                R.color.tdIngGreen
            }
            wordRating == TdRatingUtil.RatingMeter.HALF.wordRating -> {
                R.color.tdIngYellow
            }
            wordRating == TdRatingUtil.RatingMeter.DIRTY.wordRating -> {
                R.color.tdIngRed
            }
            else -> {
                R.color.tdIngGray
            }
        }
    }

    /**
     * This uses the same bands as getIngredientBg but returns rounded bottom-sheet drawables.
     */
    fun getIngredientAliasBg(rating: Int?): Int {
        val wordRating = TdRatingUtil.getWordRating(rating)

        return when {
            wordRating == TdRatingUtil.RatingMeter.CLEAN.wordRating -> {
                R.drawable.rounded_green_bottom_sheet
            }
            wordRating == TdRatingUtil.RatingMeter.HALF.wordRating -> {
                R.drawable.rounded_yellow_bottom_sheet
            }
            wordRating == TdRatingUtil.RatingMeter.DIRTY.wordRating -> {
                R.drawable.rounded_red_bottom_sheet
            }
            else -> {
                R.drawable.rounded_gray_bottom_sheet
            }
        }
    }

    /**
     * The same bands pick the word-cloud drawable, with gray for null or negative.
     */
    fun getWordCloudDrawable(rating: Int?): Int {
        val wordRating = TdRatingUtil.getWordRating(rating)

        return when {
            wordRating == TdRatingUtil.RatingMeter.CLEAN.wordRating -> {
                R.drawable.wordcloud_green
            }
            wordRating == TdRatingUtil.RatingMeter.HALF.wordRating -> {
                R.drawable.wordcloud_yellow
            }
            wordRating == TdRatingUtil.RatingMeter.DIRTY.wordRating -> {
                R.drawable.wordcloud_red
            }
            else -> {
                R.drawable.wordcloud_gray
            }
        }
    }

    fun getShelfJudgement(
        rating: Int?,
        resources: Resources
    ): String {
        val wordRating = TdRatingUtil.getWordRating(rating)

        // A rating that maps to N/R returns an empty string instead of a judgement.
        return when {
            wordRating == TdRatingUtil.RatingMeter.CLEAN.wordRating -> {
                resources.getString(R.string.profileRatingClean2)
            }
            wordRating == TdRatingUtil.RatingMeter.HALF.wordRating -> {
                resources.getString(R.string.profileRatingHalfHalf2)
            }
            wordRating == TdRatingUtil.RatingMeter.DIRTY.wordRating -> {
                resources.getString(R.string.profileRatingDirty2)
            }
            else -> {
                ""
            }
        }
    }

    // Nulls sort last, -1 (not rated) sorts first, other ratings ascending
    fun compareWithNull(l: Int?, r: Int?): Int = when {
        l == null && r == null -> 0
        l == null -> 1
        r == null -> -1
        // -1 is tested only after null, so -1 sorts before every number but a null still sorts
        // after it. Other negatives compare numerically, so [5, null, -1, -2] sorts to [-1, -2, 5,
        // null].
        l == -1 && r == -1 -> 0
        l == -1 -> -1
        r == -1 -> 1
        else -> l.compareTo(r)
    }
}
