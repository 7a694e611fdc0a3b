/*
 * Renders a single-row header for a brand home-screen section: the brand, location, link,
 * headline, descriptions, review summary and, when present, a discount code. The host passes a
 * HomeScreenSectionBrand through setData, which stores it and rebinds row 0. onBindViewHolder
 * first returns every optional view to its hidden or default state, then shows only the fields
 * that have content. What the discount block shows depends on the user's tier in UserPrefs. Taps
 * are reported to Analytics or passed to the SectionBrandsHeaderListener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.brands

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemBrandHeaderBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.vibrator.TdVibrator
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

class BrandsHeaderAdapter(
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    private val listener: SectionBrandsHeaderListener
) : RecyclerView.Adapter<BrandsHeaderAdapter.ViewHolder>() {

    /**
     * Stays null until setData is first called; while it is null, binding leaves the inflated
     * layout untouched.
     */
    private var homeScreenSectionBrand: HomeScreenSectionBrand? = null

    /**
     * getItemCount is fixed at 1, so the row exists before any data arrives, and this only needs
     * to refresh position 0 rather than change the item count.
     */
    fun setData(homeScreenSectionBrand: HomeScreenSectionBrand) {
        this.homeScreenSectionBrand = homeScreenSectionBrand
        notifyItemChanged(0)
    }

    /**
     * The default look is read from the freshly inflated layout when the holder is built, before
     * any bind or copy tap has changed it, so onBindViewHolder can restore it later.
     */
    class ViewHolder(val binding: ListitemBrandHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultCodeBackground = binding.discountCode.background
        val defaultCodeTextColors = binding.discountCode.textColors
        val defaultCopyButtonBackground = binding.discountCopyButton.background
        val defaultCopyButtonText = binding.discountCopyButton.text
        val defaultDetailsText = binding.discountDetails.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemBrandHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Always one row, whether or not data has been set.
     */
    override fun getItemCount(): Int = 1

    /**
     * Each bind resets everything, which matters both when a holder is reused and after a copy tap
     * has changed the discount views. Fields that are null or empty stay GONE because they are
     * never made visible again. For example, a location of "" is skipped, so the location text and
     * its icon stay hidden.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val context = holder.binding.root.context

            homeScreenSectionBrand?.let { section ->
                // Reset all UI elements
                locationIcon.visibility = View.GONE
                location.visibility = View.GONE
                webIcon.visibility = View.GONE
                adUrl.visibility = View.GONE
                headline.visibility = View.GONE
                discountLayout.visibility = View.GONE
                discountCodeLayout.visibility = View.GONE
                discountTitle.visibility = View.GONE
                discountDetails.visibility = View.GONE
                shortDescription.visibility = View.GONE
                longDescription.visibility = View.GONE
                discountArrow.visibility = View.GONE
                discountBlockerText.visibility = View.GONE
                // These reset calls restore the copy tap's changes to the holder's captured
                // defaults.
                discountCode.background = holder.defaultCodeBackground
                discountCode.setTextColor(holder.defaultCodeTextColors)
                discountCopyButton.background = holder.defaultCopyButtonBackground
                discountCopyButton.text = holder.defaultCopyButtonText
                discountDetails.text = holder.defaultDetailsText

                // Listeners are set again on every bind so that the closures use the section that
                // is currently bound rather than one from an earlier bind.
                adUrl.setOnClickListener {
                    // The link is visible only when adUrlForDisplay is non-empty. A tap is logged
                    // whether or not the section has an id, and nothing opens when adUrl is null.
                    analytics.logSectionAdUrlTapped(section.id, section.adUrl)
                    val url = section.adUrl ?: return@setOnClickListener
                    listener.onAdUrlPressed(url, section.adUrlForDisplay!!)
                }

                discountBlockerText.setOnClickListener {
                    listener.showBlockerDialog()
                }

                // Only the brand's name, sponsored flag and pre-screened flag reach the brand
                // view. A section with no brand passes null.
                ProductBrandHelper.setupBrand(brandLayout,
                    section.brand?.let { BrandDataVM(it.brandName, it.sponsored, it.preScreened) })
                brandLayout.root.setOnClickListener {
                    listener.onBrandLayoutPressed()
                }
                // Only set the text and visibility if it's not null or empty
                if (!section.location.isNullOrEmpty()) {
                    location.text = section.location
                    location.visibility = View.VISIBLE
                    locationIcon.visibility = View.VISIBLE
                }
                if (!section.adUrlForDisplay.isNullOrEmpty()) {
                    adUrl.text = section.adUrlForDisplay
                    adUrl.visibility = View.VISIBLE
                    webIcon.visibility = View.VISIBLE
                }
                if (!section.headline.isNullOrEmpty()) {
                    headline.text = section.headline
                    headline.visibility = View.VISIBLE
                }
                if (!section.shortDescription.isNullOrEmpty()) {
                    shortDescription.text = section.shortDescription
                    shortDescription.visibility = View.VISIBLE
                }
                if (!section.longDescription.isNullOrEmpty()) {
                    longDescription.text = section.longDescription
                    longDescription.visibility = View.VISIBLE
                }

                // The review summary is built and drawn on every bind, whatever the other fields
                // contain.
                val reviewsBreakdown = ReviewsBreakdown(
                    section.reviewsCount,
                    section.averageReviewRating,
                    section.recommendedDistribution
                )
                reviewsBreakdown.setupLongReviewsBreakdownView(reviewSummaryView)

                // The discount block is shown only for a non-empty code. Its layout, title and
                // details become visible for every tier, and the tier then decides between the
                // code and the blocker text.
                if (!section.discountCode.isNullOrEmpty()) {
                    val discountCode = section.discountCode!!
                    discountCode.let {
                        discountCode.let { it2 -> holder.binding.discountCode.text = it2 }

                        discountLayout.visibility = View.VISIBLE

                        discountTitle.visibility = View.VISIBLE
                        discountDetails.visibility = View.VISIBLE

                        // For example, with the code "SAVE10", a guest sees the blocker text, and
                        // tapping it opens showBlockerDialog. A registered user sees the copyable
                        // code. Any other tier sees neither, because both stay GONE from the reset
                        // above.
                        when (userPrefs.userTier) {
                            UserPrefs.UserTier.guest -> {
                                discountBlockerText.visibility = View.VISIBLE
                                discountCodeLayout.visibility = View.GONE
                            }

                            UserPrefs.UserTier.registered -> {
                                discountBlockerText.visibility = View.GONE
                                discountCodeLayout.visibility = View.VISIBLE

                                // Each tap logs the event, vibrates, puts the code on the
                                // clipboard and switches the views to the copied state. Repeated
                                // taps repeat all of these steps.
                                discountCodeLayout.setOnClickListener { _ ->
                                    analytics.logSectionCopyButtonTapped(
                                        sectionId = section.id!!,
                                        discountCode = discountCode,
                                        discountPercentage = section.discountPercentage
                                    )

                                    TdVibrator.vibrate(context, 50L, 50)
                                    val clipboard =
                                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // The code is stored as a plain-text clip, with
                                    // "discount_code_copy" as its label.
                                    clipboard.setPrimaryClip(
                                        ClipData.newPlainText(
                                            "discount_code_copy",
                                            discountCode
                                        )
                                    )

                                    // Only the copy-code view changes to the copied look here. A
                                    // later rebind resets its background, its text colour, the copy
                                    // button and the details text.
                                    holder.binding.discountCode.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.discount_box_copied
                                    )

                                    // The text colour is set separately from the background. That
                                    // is why the defaults captured in ViewHolder include the text
                                    // colours as well as the drawable.
                                    holder.binding.discountCode.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.tdBlack
                                        )
                                    )

                                    // These views are reached through the binding in scope, which
                                    // is the same holder's binding, so only this row changes.
                                    discountCopyButton.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.copied_discount_box
                                    )

                                    discountCopyButton.text =
                                        context.resources.getString(R.string.copied_discont_code)

                                    discountDetails.text =
                                        context.resources.getString(R.string.copied_discount_details)

                                    // The arrow appears only after a copy. The reset hides it
                                    // again on the next bind.
                                    discountArrow.visibility = View.VISIBLE
                                }
                            }

                            else -> {
                                // no changes
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host, which decides what each tap does. The adapter only forwards the URL
     * values and requests the blocker dialog.
     */
    interface SectionBrandsHeaderListener {
        fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String)
        fun onBrandLayoutPressed()
        fun showBlockerDialog()
    }
}
