/*
 * Fills the horizontal and vertical small assorted item cards from a HomeScreenSectionItem. Both
 * functions follow the same steps: hide the name, set the sponsored label, load the image with
 * Picasso, and show the name again only when there is one. The same placeholder appears while the
 * image loads and when loading fails. The two functions differ only in how they hide the label for
 * non-sponsored items.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems

import android.view.View

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalSmallAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalSmallAssortedItemBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem

object SmallAssortedItemsAdapterHelper {

    /**
     * Recycled views keep their old state, so the name is hidden first. Otherwise a name from a
     * previously bound item could stay visible.
     */
    fun setupHorizontalList(
        binding: ListitemHorizontalSmallAssortedItemBinding,
        item: HomeScreenSectionItem
    ) {
        // reset state or/and set misc
        binding.beautyboxName.visibility = View.GONE

        // A null sponsored flag counts as not sponsored. INVISIBLE hides the label but keeps its
        // space in the horizontal card.
        if (item.sponsored == true)
            binding.sponsored.root.visibility = View.VISIBLE
        else
            binding.sponsored.root.visibility = View.INVISIBLE

        // item image
        Picasso.get()
                .load(item.firstLandingPageImageUrl)
                .placeholder(R.drawable.ic_beautybox_placeholder)
                .centerCrop()
                .fit()
                .error(R.drawable.ic_beautybox_placeholder)
                .into(binding.beautyboxImage)

        // item name
        if (!item.name.isNullOrEmpty()) {
            // Reached only when the name is non-null and non-empty. Otherwise the name stays
            // hidden from the reset above.
            binding.beautyboxName.text = item.name
            binding.beautyboxName.visibility = View.VISIBLE
        }
    }

    fun setupVerticalList(
        binding: ListitemVerticalSmallAssortedItemBinding,
        item: HomeScreenSectionItem
    ) {
        // reset state or/and set misc
        binding.beautyboxName.visibility = View.GONE

        // GONE hides the label and removes its space from the vertical card layout.
        if (item.sponsored == true)
            binding.sponsored.root.visibility = View.VISIBLE
        else
            binding.sponsored.root.visibility = View.GONE

        // item image
        Picasso.get()
            .load(item.firstLandingPageImageUrl)
            .placeholder(R.drawable.ic_beautybox_placeholder)
            .centerCrop()
            .fit()
            .error(R.drawable.ic_beautybox_placeholder)
            .into(binding.beautyboxImage)

        // item name
        if (!item.name.isNullOrEmpty()) {
            // This follows the same rule as the horizontal card: the name is shown only when
            // present, and stays hidden otherwise.
            binding.beautyboxName.text = item.name
            binding.beautyboxName.visibility = View.VISIBLE
        }
    }
}
