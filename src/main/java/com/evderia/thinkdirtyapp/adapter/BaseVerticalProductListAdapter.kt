/*
 * Fills one vertical product row (ListitemVerticalProductBinding) in a RecyclerView from a
 * Product, with an optional block for product expiry dates. A subclass supplies the data through
 * getProduct and bindViews. onBindViewHolder then runs the shared setupViews routine and, only for
 * the BathroomShelf source, the expiry block. setupViews sits in the companion object, so it needs
 * only a binding, a Product and UserPrefs, not an adapter. Throughout, each view is first reset to
 * a default and then shown or changed from the product's fields, because recycled holders still
 * carry the previous row's state.
 */
package com.evderia.thinkdirtyapp.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.TimeUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper
import java.util.Calendar

/**
 * The view source is fixed per adapter instance, so either every row gets the expiry block or none
 * does.
 */
abstract class BaseVerticalProductListAdapter<VH: BaseVerticalProductListAdapter.VerticalProductListHolder>(
    protected val context: Context,
    protected val userPrefs: UserPrefs,
    protected val viewFrom: ProductPageActivity.ViewSource
) : RecyclerView.Adapter<VH>() {

    /**
     * bindViews runs before setupViews, so any view that both touch ends up with the value
     * setupViews writes.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val product = getProduct(position)
        bindViews(holder, position)
        val binding = holder.verticalProductBinding
        setupViews(userPrefs, binding, product)
        // Reset here so rows outside the bathroom shelf never show expiry controls.
        binding.expiryGroup.visibility = View.GONE
        if (viewFrom === ProductPageActivity.ViewSource.BathroomShelf) {
            // show expiry options
            binding.expiryGroup.visibility = View.VISIBLE
            binding.premiumDiamond.visibility = View.VISIBLE
            // The diamond view shows a lock ring when the user cannot add expiry dates and is
            // hidden when they can.
            if (!userPrefs.userPremium.canAddProductExpiry) {
                binding.premiumDiamond.setImageResource(R.drawable.ic_lock_ring)
            } else {
                binding.premiumDiamond.visibility = View.GONE
            }
            // The defaults cover a product with no expiry record: the date is hidden and the
            // button reads as "add".
            binding.expiryDate.visibility = View.GONE
            binding.addEditExpiry.text = context.getString(R.string.add_expiry_date)
            val expiry = product.listProductExpiry
            if (expiry != null) {
                binding.addEditExpiry.text = context.getString(R.string.edit_expiry_date)
                // The date stays hidden when an expiry record exists but its useBy is null; only
                // the label changes to "edit".
                binding.expiryDate.visibility = View.GONE
                val useByDate = expiry.useBy
                if (useByDate != null) {
                    var expiryString: String?
                    val nowMinusOneDay = Calendar.getInstance()
                    nowMinusOneDay.add(Calendar.DATE, -1)
                    if (nowMinusOneDay.time.after(useByDate)) { // expired
                        binding.expiryDate.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_expiry_can_skull, 0, 0, 0
                        )
                        // The expired text is a fixed English prefix plus a relative past time;
                        // the other branch builds its prefix from a string resource.
                        expiryString = "Expired " + TimeUtil.getRelativeTimeDaysToYears(useByDate)
                        binding.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.td_incomplete_red))
                    } else {
                        expiryString = context.getString(R.string.use_by) + " " + TimeUtil.getRelativeFutureTime(useByDate)
                        binding.expiryDate.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_expiry_can, 0, 0, 0
                        )
                        binding.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
                    }
                    binding.expiryDate.text = expiryString
                    binding.expiryDate.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Maps an adapter position to the product drawn in that row; it is called before bindViews for
     * the same position.
     */
    protected abstract fun getProduct(position: Int): Product

    /**
     * Subclass hook for row-specific binding; setupViews runs after it and overrides any shared
     * view it sets.
     */
    protected abstract fun bindViews(holder: VH, position: Int)

    /**
     * Open, so subclasses can add fields; the row binding is held so both the adapter and
     * setupViews can reach its views.
     */
    open class VerticalProductListHolder(
            val verticalProductBinding: ListitemVerticalProductBinding
    ) : RecyclerView.ViewHolder(verticalProductBinding.root)

    companion object {
        // Can be called from outside this adapter with any row binding; the first steps hide
        // optional views so that fields missing on this product do not show values left from a
        // recycled row.
        fun setupViews(
            userPrefs: UserPrefs,
            binding: ListitemVerticalProductBinding,
            product: Product
        ) {
            val context = binding.root.context

            // The local placeholder is set straight away, before Picasso starts its request for
            // the new image.
            binding.productImage.setImageResource(R.drawable.product_placeholder)
            binding.productTitle.visibility = View.GONE
            binding.shopButton.visibility = View.GONE
            binding.productRatingContainer.rating.visibility = View.GONE
            binding.userActionLayout.visibility = View.GONE
            binding.volume.visibility = View.GONE
            binding.volumeUnit.visibility = View.GONE

            // While loading, and if the load fails, Picasso shows the badge placeholder. fit()
            // scales the image to the view's measured size, so the request waits until the view
            // has been laid out.
            Picasso.get()
                .load(product.imageUrl)
                .placeholder(R.drawable.ic_badge_placeholder)
                .centerInside()
                .fit()
                .error(R.drawable.ic_badge_placeholder)
                .into(binding.productImage)

            // hide product id
            binding.productID.visibility = View.GONE

            // CTA button
            binding.shopButton.text = context.getString(R.string.shop)
            // The shop button is always visible. It shows the "shop" string unless the product
            // carries a non-empty call-to-action text.
            binding.shopButton.visibility = View.VISIBLE
            val callToActionText = product.callToActionText
            if (!callToActionText.isNullOrEmpty()) {
                binding.shopButton.text = product.callToActionText
            }

            // product title
            if (product.name.isNotEmpty()) {
                // The title stays hidden when the name is empty.
                binding.productTitle.text = product.name
                binding.productTitle.visibility = View.VISIBLE
            }

            // product brand
            val brandData = BrandDataVM(product.brand, product.sponsored, product.preScreened)
            ProductBrandHelper.setupBrand(binding.brandLayout, brandData)

            // sponsor badge
            if (product.promoted) {
                // Promoted rows show the promoted label without its icon.
                binding.sponsored.sponsoredText.text =
                    binding.root.context.getString(R.string.promoted)
                binding.sponsored.sponsoredIcon.visibility = View.GONE
                binding.sponsored.root.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                binding.sponsored.root.visibility = View.INVISIBLE
            }

            // review breakdown view
            val reviewsBreakdown = ReviewsBreakdown(
                product.reviewsCount,
                product.averageReviewRating,
                product.recommendedDistribution
            )
            reviewsBreakdown.setupShortReviewsBreakdownView(binding.reviewSummaryView)

            // hide volume row by default
            binding.volumeRow.visibility = View.GONE

            // product volume
            val volume = product.volume
            // The volume row appears only when volume is non-null. A unit such as "ml" is shown as
            // " ml" next to the number, and the unit is skipped when it is null or empty.
            volume?.let {
                binding.volumeRow.visibility = View.VISIBLE
                binding.volume.text = volume.toString()
                binding.volume.visibility = View.VISIBLE

                // volume unit
                val volumeUnit = product.volumeUnits
                if (!volumeUnit.isNullOrEmpty()) {
                    binding.volumeUnit.text = " " + product.volumeUnits
                    binding.volumeUnit.visibility = View.VISIBLE
                }
            }

            // submitted product
            binding.userSubmittedLayout.root.visibility = View.GONE
            // User-submitted products force the volume row visible even without a volume, because
            // the submitted badge is shown there too.
            if (product.userSubmitted) {
                binding.volumeRow.visibility = View.VISIBLE
                binding.userSubmittedLayout.root.visibility = View.VISIBLE
            }

            // likes count
            binding.likesCount.text = StatsUtil.formatNumbersForDisplay(product.likesCount)

            // lists count
            binding.listsCount.text = StatsUtil.formatNumbersForDisplay(product.listsCount)

            // reviews count
            binding.reviewsCount2.text = product.reviewsCount.toString()

            // show image sponsored or prescreened
            setImageSponsored(product, binding)

            // product rating
            when (product.productType) {
                "product" -> {
                    ProductRatingUtil.setProductRating(
                        ProductRatingUtil.ProductRatingType.VerticalProductList,
                        binding.productRatingContainer,
                        product,
                        null
                    )
                    setLikeListReviewStates(userPrefs, binding, product)
                    binding.productRatingContainer.rating.visibility = View.VISIBLE
                    binding.userActionLayout.visibility = View.VISIBLE
                    binding.reviewsBreakdownLayout.visibility = View.VISIBLE
                    binding.ingredientAlertsChip.root.visibility = View.VISIBLE
                    binding.ingredientAlertsChip.premiumLock.visibility = View.VISIBLE
                    // Premium users lose the lock and see the count, e.g. an ingredientPrefCount
                    // of 3 gives "Ingredient Alerts (3)"; for other users the lock stays and the
                    // text is not set here.
                    if (userPrefs.userPremium.canHaveIngredientPreferences) {
                        binding.ingredientAlertsChip.premiumLock.visibility = View.GONE

                        // alerts count
                        val ingredientAlertsString =
                            "Ingredient Alerts (" + product.ingredientPrefCount + ")"
                        binding.ingredientAlertsChip.ingredientAlerts.text = ingredientAlertsString
                    }
                }
                "no_ingredient_product" -> {
                    ProductRatingUtil.setProductRating(
                        ProductRatingUtil.ProductRatingType.VerticalProductList,
                        binding.productRatingContainer,
                        product,
                        null
                    )
                    setLikeListReviewStates(userPrefs, binding, product)
                    binding.productRatingContainer.rating.visibility = View.VISIBLE
                    binding.userActionLayout.visibility = View.VISIBLE
                    binding.reviewsBreakdownLayout.visibility = View.VISIBLE
                    binding.ingredientAlertsChip.root.visibility = View.GONE
                }
                else -> {
                    setLikeListReviewStates(userPrefs, binding, product)
                    binding.productRatingContainer.rating.visibility = View.VISIBLE
                    binding.userActionLayout.visibility = View.VISIBLE
                    binding.reviewsBreakdownLayout.visibility = View.VISIBLE
                    binding.ingredientAlertsChip.root.visibility = View.GONE
                }
            }
        }

        // For a fake user the three toggle icons and count styles are left as they were.
        private fun setLikeListReviewStates(
            userPrefs: UserPrefs,
            binding: ListitemVerticalProductBinding,
            product: Product
        ) {
            if (!userPrefs.isFakeUser) {
                val context = binding.root.context
                setReviewToggle(context, userPrefs, product.id, binding)
                setListState(context, userPrefs, product.id, binding)
                setLikesState(context, userPrefs, product.id, binding)
            }
        }

        // Resets to the outline icon, white text and the book font, then switches to the filled
        // icon, teal text and the medium font if this user has reviewed the product. The reset
        // matters because the holder may have shown a reviewed product before.
        private fun setReviewToggle(
            context: Context,
            userPrefs: UserPrefs,
            productId: Long,
            binding: ListitemVerticalProductBinding
        ) {
            binding.reviewsIcon.setImageResource(R.drawable.ic_reviews)
            binding.reviewsCount2.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
            binding.reviewsCount2.typeface = ResourcesCompat.getFont(context, R.font.gotham_book)
            if (ProductUtil.hasReviewedProduct(userPrefs, productId)) {
                binding.reviewsIcon.setImageResource(R.drawable.ic_reviews_filled)
                binding.reviewsCount2.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
                binding.reviewsCount2.typeface =
                    ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
        }

        // Uses the same reset-then-highlight pattern as the review toggle, keyed on whether the
        // user bookmarked the product.
        private fun setListState(
            context: Context,
            userPrefs: UserPrefs,
            productId: Long,
            binding: ListitemVerticalProductBinding
        ) {
            binding.listsIcon.setImageResource(R.drawable.ic_bookmark)
            binding.listsCount.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
            binding.listsCount.typeface =
                ResourcesCompat.getFont(context, R.font.gotham_book)
            if (ProductUtil.hasBookmarkedProduct(userPrefs, productId)) {
                binding.listsIcon.setImageResource(R.drawable.ic_bookmark_filled)
                binding.listsCount.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
                binding.listsCount.typeface =
                    ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
        }

        // Uses the same reset-then-highlight pattern, keyed on whether the user liked the product.
        private fun setLikesState(
            context: Context,
            userPrefs: UserPrefs,
            productId: Long,
            binding: ListitemVerticalProductBinding
        ) {
            binding.likesIcon.setImageResource(R.drawable.heart)
            binding.likesCount.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
            binding.likesCount.typeface = ResourcesCompat.getFont(context, R.font.gotham_book)
            if (ProductUtil.hasLikedProduct(userPrefs, productId)) {
                binding.likesIcon.setImageResource(R.drawable.ic_heart_filled)
                binding.likesCount.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
                binding.likesCount.typeface =
                    ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
        }

        // Sponsored takes precedence over pre-screened: sponsored gives a teal tint, pre-screened
        // alone gives gray, and neither leaves the image hidden.
        private fun setImageSponsored(
            product: Product,
            binding: ListitemVerticalProductBinding
        ) {
            binding.imageSponsored.visibility = View.GONE
            if (product.sponsored) {
                binding.imageSponsored.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdTeal
                    )
                )
                binding.imageSponsored.visibility = View.VISIBLE
            } else if (product.preScreened) {
                binding.imageSponsored.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdGray
                    )
                )
                binding.imageSponsored.visibility = View.VISIBLE
            }
        }
    }


}
