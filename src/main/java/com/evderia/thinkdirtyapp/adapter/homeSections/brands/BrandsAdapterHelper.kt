/*
 * Fills a brand card, horizontal or vertical, from a HomeScreenSectionItem: sponsored badge,
 * thumbnail, round logo, brand line, review summary and discount badge. Both functions take the
 * same steps in the same order. They differ only in how a hidden sponsored badge is laid out and
 * how the logo is scaled.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.brands

import android.view.View

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalBrandBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalBrandBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

object BrandsAdapterHelper {

    fun setupHorizontalList(binding: ListitemHorizontalBrandBinding, item: HomeScreenSectionItem) {
        // Discount views are hidden first because a recycled row may still show the previous
        // item's badge; they are turned back on at the end only when a discount exists.
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE

        if (item.sponsored) {
            binding.sponsored.root.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space in the horizontal card, so the card layout does
            // not shift between sponsored and unsponsored items.
            binding.sponsored.root.visibility = View.INVISIBLE
        }

        // fit() waits until the ImageView is measured and sizes the image to it; the placeholder
        // also stays in place when the load fails.
        Picasso.get()
            .load(item.thumbnailImageUrl)
            .centerCrop()
            .fit()
            .placeholder(R.drawable.home_screen_product_placeholder)
            .error(R.drawable.home_screen_product_placeholder)
            .into(binding.image)

        // The logo is cropped to fill the view and drawn as a circle through CircleTransform.
        Picasso.get()
            .load(item.logoUrl)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_brand_placeholder)
            .centerCrop()
            .fit()
            .error(R.drawable.ic_brand_placeholder)
            .into(binding.logo)

        // brandDataVm is null when the item has no brand, and ProductBrandHelper is called in
        // either case.
        val brandDataVm = item.brand?.let { BrandDataVM(it.brandName, it.sponsored, it.preScreened) }
        ProductBrandHelper.setupBrand(binding.brandLayout, brandDataVm)

        // Review count, average rating and recommended distribution are drawn as the long
        // breakdown.
        ReviewsBreakdown(
            item.reviewsCount,
            item.averageReviewRating,
            item.recommendedDistribution
        ).setupLongReviewsBreakdownView(binding.reviewSummaryView)

        if (item.discountPercentage != null) {
            // For a discount of 20 the badge reads "20% OFF".
            binding.discountPercentage.text = "${item.discountPercentage}% OFF"
            binding.discountPercentage.visibility = View.VISIBLE
            binding.discountPercentageBorder.visibility = View.VISIBLE
        }
    }

    fun setupVerticalList(binding: ListitemVerticalBrandBinding, item: HomeScreenSectionItem) {
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE

        if (item.sponsored) {
            binding.sponsored.root.visibility = View.VISIBLE
        } else {
            // Unlike the horizontal card, GONE removes the badge's space when the item is not
            // sponsored.
            binding.sponsored.root.visibility = View.GONE
        }

        Picasso.get()
            .load(item.thumbnailImageUrl)
            .centerCrop()
            .fit()
            .placeholder(R.drawable.home_screen_product_placeholder)
            .error(R.drawable.home_screen_product_placeholder)
            .into(binding.image)

        // The vertical logo uses centerInside, so the whole logo is scaled to fit inside the
        // circle instead of being cropped to fill it.
        Picasso.get()
            .load(item.logoUrl)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_brand_placeholder)
            .centerInside()
            .fit()
            .error(R.drawable.ic_brand_placeholder)
            .into(binding.logo)

        val brandDataVm = item.brand?.let { BrandDataVM(it.brandName, it.sponsored, it.preScreened) }
        ProductBrandHelper.setupBrand(binding.brandLayout, brandDataVm)

        ReviewsBreakdown(
            item.reviewsCount,
            item.averageReviewRating,
            item.recommendedDistribution
        ).setupLongReviewsBreakdownView(binding.reviewSummaryView)

        if (item.discountPercentage != null) {
            binding.discountPercentage.text = "${item.discountPercentage}% OFF"
            binding.discountPercentage.visibility = View.VISIBLE
            binding.discountPercentageBorder.visibility = View.VISIBLE
        }
    }
}
