/*
 * Fills a ViewProductToolbarBinding either from a regular Product or from an InKindProduct. Both
 * paths limit the brand name to one line, load the image with Picasso only when a URL exists, and
 * build the brand row through ProductBrandHelper with a BrandDataVM.
 */
package com.evderia.thinkdirtyapp.model.view

import android.view.View
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ViewProductToolbarBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

object ProductToolbar {
    @JvmStatic
    fun setupProductToolbar(
        binding: ViewProductToolbarBinding,
        product: Product,
        listener: ProductRatingUtil.ProductRatingUtilListener
    ) {
        // The rating container is filled through ProductRatingUtil, which gets the caller's
        // listener.
        ProductRatingUtil.setProductRating(
            ProductRatingUtil.ProductRatingType.ProductToolbar,
            binding.productRatingContainer,
            product,
            listener
        )

        binding.brandLayout.brandName.maxLines = 1

        // An empty name leaves whatever text the view already shows.
        if (product.name.isNotEmpty()) {
            binding.toolbarProductName.text = product.name
        }

        // The image view is only switched to visible here. Without a URL its visibility is not
        // touched.
        if (!product.imageUrl.isNullOrEmpty()) {
            // Here the badge drawable is used only as the error image, so nothing is shown while
            // loading.
            Picasso
                .get()
                .load(product.imageUrl).centerInside().fit()
                .error(R.drawable.ic_badge_placeholder)
                .into(binding.toolbarProductImage)
            binding.toolbarProductImage.visibility = View.VISIBLE

        }

        // Sponsored and pre-screened flags come from the product.
        ProductBrandHelper.setupBrand(
            binding.brandLayout,
            BrandDataVM(
                product.brand,
                product.sponsored,
                product.preScreened
            )
        )

    }

    @JvmStatic
    fun setupIKPToolbar(
        binding: ViewProductToolbarBinding,
        ikp: InKindProduct
    ) {

        // In-kind products have no rating, so the container is hidden instead of filled.
        binding.productRatingContainer.root.visibility = View.GONE
        binding.brandLayout.brandName.maxLines = 1

        if (!ikp.imageUrl.isNullOrEmpty()) {
            // In this path the badge drawable is a loading placeholder, with no error image set.
            Picasso
                .get()
                .load(ikp.imageUrl)
                .placeholder(R.drawable.ic_badge_placeholder)
                .centerInside().fit()
                .into(binding.toolbarProductImage)
            binding.toolbarProductImage.visibility = View.VISIBLE
        }

        // The brand is always built with sponsored and pre-screened set to false.
        ProductBrandHelper.setupBrand(
            binding.brandLayout,
            BrandDataVM(
                ikp.brand,
                false,
                false
            )
        )
        // The title comes from title1 and, when it is empty, the existing text is kept.
        if (ikp.title1.isNotEmpty()) {
            binding.toolbarProductName.text = ikp.title1
        }
    }
}

/**
 * Sets up the toolbar binding for a product; the same as ProductToolbar.setupProductToolbar.
 */
fun ViewProductToolbarBinding.setupProductToolbar(
    product: Product,
    listener: ProductRatingUtil.ProductRatingUtilListener
) = ProductToolbar.setupProductToolbar(this, product, listener)
