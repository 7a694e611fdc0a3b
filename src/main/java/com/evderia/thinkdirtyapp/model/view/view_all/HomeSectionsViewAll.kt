package com.evderia.thinkdirtyapp.model.view.view_all

import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection

/**
 * The "view all" tile closing a horizontal home section list; behaviour tells the listing it opens
 * how to order the products.
 */
class HomeSectionsViewAll {
    var viewAllText: String = "View All"
    /**
     * Null unless set by whoever builds the tile.
     */
    var behaviour: HomeScreenSection.Behaviour? = null

    /**
     * Holds only the binding; the text and behaviour are filled in where it is bound.
     */
    class ViewAllHolder(val binding: ListitemViewAllBinding) : RecyclerView.ViewHolder(binding.root)
}
