/*
 * Drives the premium blocker on the product page for non-premium users. The view limit from remote
 * config and UserPrefs yield a remaining count. setupRemainingView turns that count into label
 * text, an optional sign-up prompt and blocker visibility, and gets the price label from
 * getYearlyPrice. The expand and collapse methods then cross-fade the corner and centered count
 * texts over 400 ms and swap the arrow icon.
 */
package com.evderia.thinkdirtyapp.util.product

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityProductPageBinding
import com.evderia.thinkdirtyapp.databinding.BottomSheetPremiumBlockerBinding
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

/**
 * Utility to deal with Premium and Blocker related tasks
 */
object PremiumUtil {

    /**
     * Calculating the remaining number of [productId] a non-premium user can view. The limit comes
     * from the remote config data and defaults to 5
     */
    fun remainingProductViewLimit(productId: Long, userPrefs: UserPrefs, tdPrefs: TdPrefs): Int {
        // A missing key or null value falls back to a limit of 5.
        val productViewLimit =
            tdPrefs.remoteConfigData["guest_product_view_limit"]?.toInt() ?: 5
        return userPrefs.guestProductRemaining(productId, productViewLimit)
    }

    /**
     * Setting up the views to represent the remaining number of products a non-premium user can
     * view based on the [remainingViewCount]
     */
    fun setupRemainingView(
        remainingViewCount: Int,
        binding: ActivityProductPageBinding,
        userPrefs: UserPrefs
    ) {
        val context = binding.root.context

        binding.bottomSheetPremiumBlocker
            .yearlyPrice
            .text = getYearlyPrice(userPrefs, context)

        // The sign-up prompt is only ever made visible here, never hidden.
        if (userPrefs.isFakeUser) {
            val signUpMessage = context.getString(R.string.signup_to_view_more_products)
            binding.bottomSheetPremiumBlocker.signUpText.text =
                HtmlCompat.fromHtml(signUpMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.bottomSheetPremiumBlocker.signUpText.visibility = View.VISIBLE
        }

        // Only counts 0 and 1 change the views; any other count leaves the blocker and the
        // disclosure button as they already are.
        when (remainingViewCount) {
            0 -> {
                // Unlike the 1 case, this string is set as-is, without HtmlCompat parsing.
                val htmlResult = context.getString(R.string.last_free_product)
                binding.bottomSheetPremiumBlocker.remainingProductCountText.text =
                    htmlResult
                binding.bottomSheetPremiumBlocker.remainingProductCountCenterText.text =
                    htmlResult

                // The disclosure button is hidden at the same moment the blocker root is shown.
                binding.disclosureButton.visibility = View.GONE
                binding.bottomSheetPremiumBlocker.root.visibility = View.VISIBLE
            }
            1 -> {
                val htmlResult = context.getString(R.string.one_product_view_remaining)
                binding.bottomSheetPremiumBlocker.remainingProductCountText.text =
                    HtmlCompat.fromHtml(htmlResult, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.bottomSheetPremiumBlocker.remainingProductCountCenterText.text =
                    HtmlCompat.fromHtml(htmlResult, HtmlCompat.FROM_HTML_MODE_LEGACY)

                binding.disclosureButton.visibility = View.GONE
                binding.bottomSheetPremiumBlocker.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Label for the first yearly ("P1Y") premium option, using the part after the first "_"
     * as the price
     */
    fun getYearlyPrice(userPrefs: UserPrefs, context: Context): String {
        // Takes the first option that contains "P1Y" and appends everything after its first "_".
        // For example, "P1Y_$29.99" yields the yearly_price string, a space, then "$29.99". With
        // no "_", indexOf gives -1, so the whole option is appended. A null premiumOptions skips
        // the loop.
        userPrefs.premiumOptions?.toList()?.forEach {
            if (it.contains("P1Y")) {
                return context.getString(R.string.yearly_price) + " " +
                        it.substring(it.indexOf("_") + 1)
            }
        }

        // Reached when premiumOptions is null, empty or has no "P1Y" entry; this text is
        // hard-coded rather than a string resource.
        return "Get one year subscription"
    }

    fun expandBottomSheetPremium(binding: BottomSheetPremiumBlockerBinding) {
        binding.discloseArrow.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.disclosure_arrow_down
            )
        )

        // These fades start on their own and nothing sets visibility to GONE afterwards, so the
        // faded views stay VISIBLE at alpha 0.
        binding.remainingProductCountText
            .animate()
            .alpha(0f)
            .setDuration(400)
        binding.claimYourOfferText
            .animate()
            .alpha(0f)
            .setDuration(400)

        // Alpha is reset to 0 before the view becomes VISIBLE, so the centered text fades in from
        // transparent instead of appearing fully opaque first.
        with(binding.remainingProductCountCenterText) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        binding.remainingProductCountCenterText
            .animate()
            .alpha(1f)
            .setDuration(400)
    }

    fun collapseBottomSheetPremium(binding: BottomSheetPremiumBlockerBinding) {
        binding.discloseArrow.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.disclosure_arrow_up
            )
        )

        // Mirrors expandBottomSheetPremium: the centered text fades out while the corner count and
        // offer texts fade back in.
        binding.remainingProductCountCenterText
            .animate()
            .alpha(0f)
            .setDuration(400)

        with(binding.remainingProductCountText) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        binding.remainingProductCountText
            .animate()
            .alpha(1f)
            .setDuration(400)

        // Same reset-then-fade as above, because the expand step left claimYourOfferText at alpha
        // 0.
        with(binding.claimYourOfferText) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        binding.claimYourOfferText
            .animate()
            .alpha(1f)
            .setDuration(400)
    }
}
