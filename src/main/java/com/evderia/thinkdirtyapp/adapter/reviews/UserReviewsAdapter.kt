/*
 * Lists reviews, each shown beside the product it was written for. Every row reads the product and
 * brand from the review's owner and passes the review view to ReviewListHelper together with the
 * shared analytics and listener. It then draws the product rating and brand and loads the product
 * image with Picasso. Tapping the product area opens ProductPageActivity for that product.
 */
package com.evderia.thinkdirtyapp.adapter.reviews

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemUserReviewsBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper
import com.evderia.thinkdirtyapp.util.view_helpers.ReviewListHelper

class UserReviewsAdapter(
    private val analytics: Analytics,
    private val listener: ReviewListHelper.UserReviewsListener,
    private val userPrefs: UserPrefs
) : RecyclerView.Adapter<UserReviewsAdapter.ViewHolder>() {

    private val data = mutableListOf<Review>()

    /**
     * Replaces the whole list and notifies the whole data set as changed.
     */
    fun setData(data: List<Review>) {
        this.data.clear()
        data.forEach { item ->
            this.data.add(item)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemUserReviewsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val authorReview = data[position]
        holder.binding.run {
            val context = root.context
            // Each review must carry an owner, because the !! throws during bind when it is null.
            val product = authorReview.owner!!.product

            productLayout.setOnClickListener {
                val intent = Intent(context, ProductPageActivity::class.java)
                // ProductPageActivity receives the product only through the "product_id" extra.
                intent.putExtra("product_id", product.id)
                context.startActivity(intent)
            }

            // A new helper is built on every bind, configured for this row's review view and this
            // review.
            ReviewListHelper(
                analytics, review, authorReview, listener
            ).setupVerticalList()

            productTitle.text = product.name

            ProductRatingUtil.setProductRating(
                ProductRatingUtil.ProductRatingType.UserReviewedProduct,
                productRatingContainer,
                product,
                null
            )

            val brand = authorReview.owner!!.brand
            // Only the name, sponsored and preScreened values are copied from the brand into the
            // view model that ProductBrandHelper draws.
            val brandData = BrandDataVM(brand.name, brand.sponsored, brand.preScreened)
            ProductBrandHelper.setupBrand(brandLayout, brandData)

            // The placeholder also serves as the error image, so a slow, missing or failed image
            // URL shows the same badge. centerInside with fit scales the image to the view's
            // bounds without cropping it.
            Picasso.get()
                .load(product.imageUrl)
                .placeholder(R.drawable.ic_badge_placeholder)
                .error(R.drawable.ic_badge_placeholder)
                .centerInside()
                .fit()
                .into(productImage)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ListitemUserReviewsBinding) : RecyclerView.ViewHolder(binding.root)
}
