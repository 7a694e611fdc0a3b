/*
 * Shows a single row of product details: getItemCount is 1 once setData has supplied details and 0
 * before. Each bind first hides the optional views, then reveals volume, description and the
 * ingredient-preference area as the data allows. Button taps go to the listener. A tap on the
 * description instead toggles an expanded flag kept on the shared ProductDetails object. For
 * products of type "product" the bind places a blocker fragment through the hosting activity's
 * fragment manager, so the row's context must be an AppCompatActivity.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.text.TextUtils.TruncateAt
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductDetailsBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.view.product_model.ProductDetails
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefProductBlockerFragment
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

/**
 * productId is used only to build the blocker fragment once, at construction.
 */
class ProductDescriptionAdapter(productId: Long, private val userPrefs: UserPrefs, private val listener: ProductDescriptionAdapterListener) : RecyclerView.Adapter<ProductDescriptionAdapter.ViewHolder>() {
    /**
     * This instance is placed only when the fragment manager holds no fragment under the blocker
     * tag; later binds reuse whatever is registered there.
     */
    private val fragment = IngredientPrefProductBlockerFragment.newInstance(productId)
    private var productDetails: ProductDetails? = null

    /**
     * Keeps a reference to the object rather than a copy, so the isShopifyExpanded flag set by
     * description taps is stored on the caller's details.
     */
    fun setData(productDetails: ProductDetails) {
        this.productDetails = productDetails
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Click handlers keep the details that were bound here
        val vmProductDetails = productDetails ?: return

        holder.reviewSummaryViewBinding.container.gravity = Gravity.CENTER

        val binding = holder.productDetailsBinding
        val context = binding.root.context
        // Every bind starts with these views hidden, so values from earlier details do not remain
        // after setData; the branches below reveal only what the current data supports.
        binding.productDescription.visibility = View.GONE
        binding.upvoteLayout.visibility = View.GONE
        binding.inkindTitle2.visibility = View.GONE
        binding.buyingOptionsButton.visibility = View.GONE

        binding.volumeLayout.visibility = View.GONE
        binding.volumeText.visibility = View.GONE
        binding.volumeUnitText.visibility = View.GONE

        // Passes the requested new state: if hasLikedProduct is true the listener gets false. The
        // heart icon changes only after a later setData with updated details.
        binding.likesLayout.setOnClickListener {
            listener.onLikeBtnPressed(!vmProductDetails.hasLikedProduct)
        }
        binding.listsLayout.setOnClickListener { listener.onListBtnPressed() }
        binding.reviewsLayout.setOnClickListener { listener.onReviewBtnPressed() }
        binding.shareLayout.setOnClickListener { listener.onShareBtnPressed() }
        binding.mainShopButton.setOnClickListener { listener.onShopBtnPressed() }
        binding.buyingOptionsButton.setOnClickListener { listener.onBuyingOptionsBtnPressed() }

        // Each tap flips the flag and applies it. Going from collapsed to expanded sets maxLines
        // to Integer.MAX_VALUE and removes the ellipsis; the next tap returns to 3 lines ending in
        // an ellipsis. The bind itself never sets maxLines.
        binding.productDescription.setOnClickListener {
            vmProductDetails.isShopifyExpanded = !vmProductDetails.isShopifyExpanded

            var maxLines = 3
            binding.productDescription.ellipsize = TruncateAt.END

            if (vmProductDetails.isShopifyExpanded) {
                maxLines = Integer.MAX_VALUE
                binding.productDescription.ellipsize = null
            }
            binding.productDescription.maxLines = maxLines
        }

        // Both views stay hidden unless productType equals "product".
        binding.ingredientPrefContainer.visibility = View.GONE
        binding.ingredientPrefStatus.visibility = View.GONE

        if (productDetails!!.productType == "product") {
            binding.ingredientPrefContainer.visibility = View.VISIBLE
            binding.ingredientPrefStatus.visibility = View.VISIBLE

            // A context that is not an AppCompatActivity fails this cast with a
            // ClassCastException.
            val activity = context as AppCompatActivity
            val fragmentManager = activity.supportFragmentManager

            // Looks up by tag so a rebind does not add a second blocker; if one exists in another
            // container it is detached and attached again, in two transactions as one transaction
            // that does both keeps the old view, so its view moves to this row's container.
            val fragment = fragmentManager.findFragmentByTag(IngredientPrefProductBlockerFragment.tag)

            if (fragment != null) {
                if (fragment.view?.parent !== binding.ingredientPrefContainer) {
                    fragmentManager.beginTransaction().detach(fragment).commit()
                    fragmentManager.beginTransaction().attach(fragment).commit()
                }
            } else {
                // Puts the adapter's own instance into this row's container under the tag, so a
                // later bind takes the lookup branch above.
                fragmentManager.beginTransaction().replace(binding.ingredientPrefContainer.id, this.fragment, IngredientPrefProductBlockerFragment.tag).commit()
            }

            // Users without ingredient preferences keep the status visible as set above; for
            // others it shows only when ingPrefStatus is SHOW.
            if (userPrefs.userPremium.canHaveIngredientPreferences) {
                if (userPrefs.ingPrefStatus == UserPrefs.SHOW) {
                    binding.ingredientPrefStatus.visibility = View.VISIBLE
                } else {
                    binding.ingredientPrefStatus.visibility = View.GONE
                }
            }
        }

        // The brand header is built from the name, sponsored and preScreened fields, and its text
        // size is then set to 18.
        val brandData = BrandDataVM(
            name = productDetails!!.brand,
            sponsored = productDetails!!.sponsored,
            preScreened = productDetails!!.preScreened,
        )

        ProductBrandHelper.setupBrand(binding.brandLayout, brandData)
        ProductBrandHelper.setTextSize(binding.brandLayout, 18)

        binding.brandLayout.root.setOnClickListener { listener.onBrandLayoutPressed() }
        // The default label is applied on every bind, so a non-empty call-to-action text from
        // earlier details does not remain when the current value is null or empty.
        binding.mainShopButton.text = context.getString(R.string.shop_now)

        val callToActionButtonText = productDetails!!.callToActionButtonText
        if (!callToActionButtonText.isNullOrEmpty()) {
            binding.mainShopButton.text = callToActionButtonText
        }

        binding.nameText.text = productDetails!!.name

        // Volume shows only when it is non-null. Units are added with a leading space: volume 50
        // and units "ml" give "50" and " ml" in separate views.
        if (productDetails!!.volume != null) {
            binding.volumeText.text = productDetails!!.volume.toString()
            binding.volumeLayout.visibility = View.VISIBLE
            binding.volumeText.visibility = View.VISIBLE

            val volumeUnits = productDetails!!.volumeUnits

            if (!volumeUnits.isNullOrEmpty()) {
                val volumeUnitsWithSpace = " ${productDetails!!.volumeUnits}"
                binding.volumeUnitText.text = volumeUnitsWithSpace
                binding.volumeUnitText.visibility = View.VISIBLE
            }
        }

        // Updating Likes Display
        if (!productDetails!!.hasLikedProduct) {
            binding.likesImage.setImageResource(R.drawable.heart)
            binding.likesCount.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
        } else {
            binding.likesImage.setImageResource(R.drawable.ic_heart_filled)
            binding.likesCount.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
        }

        // Updating Save Bookmark Display
        if (!productDetails!!.hasBookmarkedProduct) {
            binding.listsIcon.setImageResource(R.drawable.ic_bookmark)
            binding.listsCount.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
        } else {
            binding.listsIcon.setImageResource(R.drawable.ic_bookmark_filled)
            binding.listsCount.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
        }

        // Same pattern as likes and bookmarks: a filled icon and a teal count when the user has
        // reviewed the product.
        if (!productDetails!!.hasReviewedProduct) {
            binding.reviewsImage.setImageResource(R.drawable.ic_reviews)
            binding.reviewsCount.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
        } else {
            binding.reviewsImage.setImageResource(R.drawable.ic_reviews_filled)
            binding.reviewsCount.setTextColor(ContextCompat.getColor(context, R.color.tdTeal))
        }

        // The long breakdown is drawn from the review count, the average rating and the
        // recommended distribution.
        val reviewsBreakdown = ReviewsBreakdown(productDetails!!.reviewsCount, productDetails!!.averageUserRating, productDetails!!.recommendedDistribution)

        reviewsBreakdown.setupLongReviewsBreakdownView(binding.reviewSummaryView)

        val shopifyProduct = productDetails!!.shopifyProduct

        // The shop description wins when it is non-blank. Otherwise the product description is
        // used if it is non-empty, so a value of only spaces still shows. When neither applies,
        // the view stays hidden.
        if (shopifyProduct?.description.isNullOrBlank()) {
            if (!productDetails!!.productDescription.isNullOrEmpty()) {
                binding.productDescription.text = productDetails!!.productDescription
                binding.productDescription.visibility = View.VISIBLE
            }
        } else {
            // Reached only when shopifyProduct and its description are both non-null.
            binding.productDescription.text = shopifyProduct!!.description
            binding.productDescription.visibility = View.VISIBLE
        }

        // The raw counts pass through StatsUtil.formatNumbersForDisplay. The same reviewsCount
        // also feeds the breakdown above.
        binding.likesCount.text = StatsUtil.formatNumbersForDisplay(productDetails!!.likesCount)
        binding.listsCount.text = StatsUtil.formatNumbersForDisplay(productDetails!!.bookmarksCount)
        binding.reviewsCount.text = StatsUtil.formatNumbersForDisplay(productDetails!!.reviewsCount)
    }

    override fun getItemCount(): Int {
        return if (productDetails != null) {
            1
        } else {
            0
        }
    }

    /**
     * reviewSummaryViewBinding is the included review summary binding taken from the row's
     * binding, exposed so that bind can set its container gravity directly.
     */
    class ViewHolder(val productDetailsBinding: ListitemProductDetailsBinding) : RecyclerView.ViewHolder(productDetailsBinding.root) {
        val reviewSummaryViewBinding = productDetailsBinding.reviewSummaryView
    }

    /**
     * onLikeBtnPressed is the only callback that carries a value: the like state being requested.
     */
    interface ProductDescriptionAdapterListener {
        fun onShopBtnPressed()
        fun onBuyingOptionsBtnPressed()
        fun onLikeBtnPressed(isLiked: Boolean)
        fun onListBtnPressed()
        fun onReviewBtnPressed()
        fun onShareBtnPressed()
        fun onBrandLayoutPressed()
    }
}
