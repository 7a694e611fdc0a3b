/*
 * Fills the two assorted-item card layouts from a HomeScreenSectionItem: the landing page image, a
 * round thumbnail logo, name, headline, brand, expiration date and discount badge. Both functions
 * first hide every optional view, then show each one only when the item has a value for it. They
 * do this because RecyclerView reuses bindings, and a card must not keep a previous item's text or
 * logo. The vertical version also positions the logo from the screen width and collapses hidden
 * views with GONE. The horizontal version hides the logo, the sponsored label and a missing brand
 * with INVISIBLE, so those views keep their space.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems

import android.view.View
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalAssortedItemBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

object AssortedItemsAdapterHelper {

    fun setupVerticalList(binding: ListitemVerticalAssortedItemBinding, item: HomeScreenSectionItem, tdPrefs: TdPrefs) {
        val context = binding.root.context
        val deviceWidthPx = tdPrefs.getScreenWidthPx()
        // The logo is an 80 dp square and the margin is 20 dp, both converted to whole pixels.
        val logoHeight = LayoutParamsUtil.dpToPx(context, 80f).toInt()
        val defaultMargin = LayoutParamsUtil.dpToPx(context, 20f).toInt()

        val logoParams = FrameLayout.LayoutParams(logoHeight, logoHeight)
        // The top margin puts the logo's vertical centre one margin above the line one screen
        // width below the top. For example, on a 1080 px screen where the conversions give 240 px
        // and 60 px, the top margin is 1080 - 60 - 120 = 900 px.
        logoParams.setMargins(defaultMargin, deviceWidthPx - defaultMargin - logoHeight/2, 0, 0)
        binding.logo.layoutParams = logoParams

        // The sponsored label collapses entirely when the item is not sponsored.
        if (item.sponsored)
            binding.sponsored.root.visibility = View.VISIBLE
        else
            binding.sponsored.root.visibility = View.GONE

        // These resets clear whatever a previously bound item showed; each view reappears below
        // only if this item has the matching value.
        binding.logo.visibility = View.GONE
        binding.expirationDate.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.name.visibility = View.GONE
        binding.headline.visibility = View.GONE

        // Picasso shows the product placeholder while loading and on failure. fit() waits until
        // the ImageView has a size, and centerCrop then fills it.
        Picasso.get()
            .load(item.firstLandingPageImageUrl)
            .placeholder(R.drawable.home_screen_product_placeholder)
            .centerCrop()
            .fit()
            .error(R.drawable.home_screen_product_placeholder)
            .into(binding.image)

        // The logo is requested and shown only when a thumbnail URL exists. Otherwise it stays
        // GONE from the reset above.
        if (!item.thumbnailImageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(item.thumbnailImageUrl)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_brand_placeholder)
                .centerCrop()
                .fit()
                .error(R.drawable.ic_brand_placeholder)
                .into(binding.logo)

            binding.logo.visibility = View.VISIBLE
        }

        if (!item.name.isNullOrEmpty()) {
            binding.name.text = item.name
            binding.name.visibility = View.VISIBLE
        }

        if (!item.headline.isNullOrEmpty()) {
            binding.headline.text = item.headline
            binding.headline.visibility = View.VISIBLE
        }

        // Copies only brandName, sponsored and preScreened into a BrandDataVM. With no brand, null
        // is passed on and ProductBrandHelper decides what the brand area shows.
        val brand = if (item.brand != null) BrandDataVM(item.brand!!.brandName, item.brand!!.sponsored, item.brand!!.preScreened) else null
        ProductBrandHelper.setupBrand(binding.brandLayout, brand)

        if (!item.expirationDate.isNullOrEmpty()) {
            binding.expirationDate.text = item.expirationDate
            binding.expirationDate.visibility = View.VISIBLE
        }

        if (item.discountPercentage != null) {
            // The badge text is the raw number followed by % OFF, so 25 becomes "25% OFF". The
            // border is shown together with it.
            binding.discountPercentage.text = "${item.discountPercentage}% OFF"
            binding.discountPercentage.visibility = View.VISIBLE
            binding.discountPercentageBorder.visibility = View.VISIBLE
        }
    }

    fun setupHorizontalList(binding: ListitemHorizontalAssortedItemBinding, item: HomeScreenSectionItem) {
        // The logo starts INVISIBLE instead of GONE, so it keeps its space when there is no
        // thumbnail. The text fields below still collapse with GONE.
        binding.logo.visibility = View.INVISIBLE
        binding.expirationDate.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.name.visibility = View.GONE
        binding.headline.visibility = View.GONE

        // Unsponsored cards keep the label's space here, unlike the vertical card, which collapses
        // it.
        if (item.sponsored)
            binding.sponsored.root.visibility = View.VISIBLE
        else
            binding.sponsored.root.visibility = View.INVISIBLE

        Picasso.get()
            .load(item.firstLandingPageImageUrl)
            .placeholder(R.drawable.home_screen_product_placeholder)
            .centerCrop()
            .fit()
            .error(R.drawable.home_screen_product_placeholder)
            .into(binding.image)

        if (!item.thumbnailImageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(item.thumbnailImageUrl)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_brand_placeholder)
                .centerCrop()
                .fit()
                .error(R.drawable.ic_brand_placeholder)
                .into(binding.logo)

            binding.logo.visibility = View.VISIBLE
        }

        if (!item.name.isNullOrEmpty()) {
            binding.name.text = item.name
            binding.name.visibility = View.VISIBLE
        }

        if (!item.headline.isNullOrEmpty()) {
            binding.headline.text = item.headline
            binding.headline.visibility = View.VISIBLE
        }

        // A missing brand hides the brand area but keeps its space. A present brand goes to
        // ProductBrandHelper with the same three fields as in the vertical card.
        if (item.brand != null) {
            val brand = BrandDataVM(item.brand!!.brandName, item.brand!!.sponsored, item.brand!!.preScreened)
            ProductBrandHelper.setupBrand(binding.brandLayout, brand)

        } else
            binding.brandLayout.root.visibility = View.INVISIBLE

        // The expiration date is shown exactly as the stored string, with no formatting.
        if (!item.expirationDate.isNullOrEmpty()) {
            binding.expirationDate.text = item.expirationDate
            binding.expirationDate.visibility = View.VISIBLE
        }

        if (item.discountPercentage != null) {
            binding.discountPercentage.text = "${item.discountPercentage}% OFF"
            binding.discountPercentage.visibility = View.VISIBLE
            binding.discountPercentageBorder.visibility = View.VISIBLE
        }
    }
}
