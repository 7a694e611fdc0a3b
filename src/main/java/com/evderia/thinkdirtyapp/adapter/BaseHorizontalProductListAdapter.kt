/*
 * Provides the shared base for RecyclerView adapters that show a horizontal row of product cards
 * mixed with a trailing "view all" item. Subclasses supply the items through getObject and bind
 * their own parts through the two abstract bind methods. getItemViewType chooses a view type from
 * each item's runtime class. onBindViewHolder then sends product rows through the subclass
 * binding, then the bathroom-shelf expiry section, then the shared setupViews; view-all items go
 * only to bindViewAllView. Because holders are cast by view type, a subclass must create a
 * HorizontalProductListHolder for PRODUCT_VIEW_TYPE and a HomeSectionsViewAll.ViewAllHolder for
 * VIEW_ALL_VIEW_TYPE, or binding throws ClassCastException.
 */
package com.evderia.thinkdirtyapp.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.model.view.view_all.HomeSectionsViewAll
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.TimeUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper
import java.util.Calendar

abstract class BaseHorizontalProductListAdapter <VH: RecyclerView.ViewHolder> constructor(
        protected val context: Context,
        protected val tdPrefs: TdPrefs,
        protected val userPrefs: UserPrefs,
        protected val viewFrom: ProductPageActivity.ViewSource,
): RecyclerView.Adapter<VH>() {

    /**
     * Must return a Product or a HomeSectionsViewAll. Any other value, null included, makes
     * getItemViewType throw IllegalStateException.
     */
    protected abstract fun getObject(position: Int): Any?

    override fun getItemViewType(position: Int): Int =
        when (getObject(position)) {
            is Product -> PRODUCT_VIEW_TYPE
            is HomeSectionsViewAll -> VIEW_ALL_VIEW_TYPE
            else -> throw IllegalStateException("unknown view type")
        }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (getItemViewType(position)) {
            PRODUCT_VIEW_TYPE -> {
                val product = getObject(position) as Product
                val productHolder = holder as HorizontalProductListHolder
                val binding = productHolder.binding

                // The subclass binds first, so anything it sets on the name, image, brand, rating
                // or expiry views is overwritten by the steps below.
                bindProductViews(productHolder, product, position)
                // Reset on every bind because holders are recycled. A card reused from a shelf row
                // would otherwise keep its expiry views.
                binding.expiryGroup.visibility = View.GONE
                if (viewFrom == ProductPageActivity.ViewSource.BathroomShelf) {
                    binding.expiryGroup.visibility = View.VISIBLE
                    binding.premiumDiamond.visibility = View.VISIBLE
                    // The diamond stays visible unless the user's premium allows adding expiry
                    // dates.
                    if (userPrefs.getUserPremium().canAddProductExpiry) binding.premiumDiamond.visibility = View.GONE

                    // These are the defaults for a product with no expiry record: an "add" label
                    // and no date.
                    binding.expiryDate.visibility = View.GONE
                    binding.addEditExpiry.text = context.getString(R.string.add_expiry_date)

                    val listProduct = product.listProductExpiry
                    if (listProduct != null) {
                        binding.addEditExpiry.text = context.getString(R.string.edit_details)
                        binding.expiryDate.visibility = View.GONE
                        val date = listProduct.useBy
                        if (date != null) {
                            // The cutoff is this moment minus one day. For example, a useBy 30
                            // hours ago counts as expired, while one 20 hours ago still shows the
                            // "use by" text.
                            val time = Calendar.getInstance()
                            time.add(Calendar.DAY_OF_MONTH, -1)
                            val text: String
                            val isPast = time.time.after(date)
                            if (isPast) {
                                binding.expiryDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expiry_can_skull, 0, 0, 0)
                                text = "Expired ${TimeUtil.getRelativeTimeDaysToYears(date)}"
                                binding.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.td_incomplete_red))
                            } else {
                                text = "${context.getString(R.string.use_by)} ${TimeUtil.getRelativeFutureTime(date)}"
                                binding.expiryDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expiry_can, 0, 0, 0)
                                binding.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
                            }
                            binding.expiryDate.text = text
                            binding.expiryDate.visibility = View.VISIBLE
                        }
                    }
                }

                // Runs for shelf and non-shelf rows alike, after the expiry block.
                setupViews(
                        product,
                        binding,
                        tdPrefs,
                        userPrefs)
            }
            VIEW_ALL_VIEW_TYPE -> {
                // Casts the holder the same way as above, so a holder of the wrong type for this
                // view type throws here.
                bindViewAllView(holder as HomeSectionsViewAll.ViewAllHolder)
            }
        }
    }

    protected abstract fun bindProductViews(holder: HorizontalProductListHolder, product: Product, position: Int)

    protected abstract fun bindViewAllView(holder: HomeSectionsViewAll.ViewAllHolder)

    class HorizontalProductListHolder(val binding: ListitemHorizontalProductBinding): RecyclerView.ViewHolder(binding.root)

    companion object {
        // getItemViewType returns these two values, and onBindViewHolder dispatches on them, so
        // they must stay distinct.
        const val PRODUCT_VIEW_TYPE = 100
        const val VIEW_ALL_VIEW_TYPE = 101

        fun setupViews(
                product: Product,
                binding: ListitemHorizontalProductBinding,
                tdPrefs: TdPrefs,
                userPrefs: UserPrefs,
        ) {
            // Both views start hidden on each bind and are shown again only by the checks below,
            // which clears state left by a recycled holder.
            binding.sponsoredImage.visibility = View.GONE
            binding.name.visibility = View.GONE

            val context = binding.root.context
            // Replaces the card's layout params on every bind, using the width from TdPrefs and a
            // wrap_content height.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(tdPrefs.getHomeProductWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            binding.userSubmittedLayout.root.visibility = View.GONE
            if (product.userSubmitted) {
                binding.userSubmittedLayout.root.visibility = View.VISIBLE
            }
            binding.ingredientAlertsChip.root.visibility = View.GONE
            // Only a productType of exactly "product" gets the chip. The lock is shown unless
            // premium allows ingredient preferences, in which case the lock is hidden and the chip
            // shows the count.
            if (product.productType == "product") {
                binding.ingredientAlertsChip.root.visibility = View.VISIBLE
                binding.ingredientAlertsChip.premiumLock.visibility = View.VISIBLE
                if (userPrefs.getUserPremium().canHaveIngredientPreferences) {
                    binding.ingredientAlertsChip.premiumLock.visibility = View.GONE
                    val text = "Ingredient Alerts (${product.ingredientPrefCount})"
                    binding.ingredientAlertsChip.ingredientAlerts.text = text
                }
            }

            // fit() waits until the ImageView is measured. The same placeholder covers both
            // loading and a failed load.
            Picasso.get()
                    .load(product.imageUrl)
                    .centerInside()
                    .fit()
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .error(R.drawable.ic_badge_placeholder)
                    .into(binding.image)

            // An empty name leaves the name view hidden, as set at the top of this method.
            if (product.name.isNotEmpty()) {
                binding.name.text = product.name
                binding.name.visibility = View.VISIBLE
            }

            // Product brand setup
            val brandData = BrandDataVM(product.brand, product.sponsored, product.preScreened)
            ProductBrandHelper.setupBrand(binding.brandLayout, brandData)

            // Reviews breakdown summary
            val reviewsBreakdown = ReviewsBreakdown(
                    product.reviewsCount,
                    product.averageReviewRating,
                    product.recommendedDistribution)
            reviewsBreakdown.setupLongReviewsBreakdownView(binding.reviewSummaryView)

            // Sponsored takes precedence: teal for sponsored, gray for pre-screened only, and
            // hidden when neither applies.
            if (product.sponsored) {
                binding.sponsoredImage.setColorFilter(ContextCompat.getColor(context, R.color.tdTeal))
                binding.sponsoredImage.visibility = View.VISIBLE
            } else if (product.preScreened) {
                binding.sponsoredImage.setColorFilter(ContextCompat.getColor(context, R.color.tdGray))
                binding.sponsoredImage.visibility = View.VISIBLE
            }

            ProductRatingUtil.setProductRating(
                    ProductRatingUtil.ProductRatingType.HorizontalProductList,
                    binding.productRatingContainer,
                    product,
                    null
            )
        }
    }
}
