/*
 * Builds the view model for a product's advice block: the title is always one fixed string
 * resource, and map picks the body text by priority from the flags and the optional take text.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import android.content.Context
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.model.rest.products.ProductAccuracy

data class ProductAdvice(
    var adviceTitle: String,
    var adviceContent: String,
    var userSubmitted: Boolean = false,
    var productAccuracy: ProductAccuracy? = null
) {
    companion object {
        @JvmStatic
        fun map(
            context: Context,
            ourTake: String?,
            isSponsored: Boolean,
            userSubmitted: Boolean = false,
            productAccuracy: ProductAccuracy? = null
        ): ProductAdvice {
            val adviceTitle = context.getString(R.string.think_dirty_advice)
            var adviceContent = ourTake
            // The user-submitted flag wins even over a non-empty ourTake; otherwise ourTake is
            // kept unless it is null or empty, e.g. ourTake "" with isSponsored true gives the
            // reviewed text.
            if (userSubmitted) {
                adviceContent = context.getString(R.string.td_advice_user_submitted)
            } else if (adviceContent.isNullOrEmpty()) {
                adviceContent = if (isSponsored) {
                    context.getString(R.string.td_advice_reviewed)
                } else {
                    context.getString(R.string.td_advice_not_reviewed)
                }
            }

            return ProductAdvice(adviceTitle, adviceContent, userSubmitted, productAccuracy)
        }
    }
}
