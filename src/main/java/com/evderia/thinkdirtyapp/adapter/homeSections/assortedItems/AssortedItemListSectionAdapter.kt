/*
 * Feeds a RecyclerView with home-screen assorted items, drawing each HomeScreenSectionItem either
 * as a fixed-width horizontal card or, when built with isExpandedList, as a vertical card. Any
 * other entry in the list is left to BaseSectionsAdapter for its view type, holder and binding.
 * setData replaces the whole list and sets the list id, and it must run before getListId is
 * called. Binding hands the view filling to AssortedItemsAdapterHelper and keeps the sponsored
 * label of the most recently bound item for getSponsoredLabel. It also wires a click that reports
 * to the section listener and opens SectionAssortedItemsActivity.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.BaseSectionsAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

/**
 * isExpandedList sets the card style for every item: false gives the horizontal layout and true
 * the vertical one. tdPrefs supplies the horizontal card width and, for vertical cards, the screen
 * width.
 */
class AssortedItemListSectionAdapter(private val isExpandedList: Boolean,
                                     private val tdPrefs: TdPrefs,
                                     listener: HomeSectionListener,
                                     sponsoredLabelListener: SponsoredLabelListener): BaseSectionsAdapter(listener, sponsoredLabelListener) {

    /**
     * Holds entries of any type, so non-HomeScreenSectionItem entries can sit in the same list,
     * indexed by adapter position.
     */
    private val data = mutableListOf<Any>()
    private var listId: Long? = null
    /**
     * Set during binding, so it points at the sponsored view of whichever item was bound last, not
     * at any fixed position. It stays null until the first HomeScreenSectionItem is bound.
     */
    private var sponsoredLabelBinding: ViewSponsoredBinding? = null

    companion object {
        /**
         * Layout resource ids double as view type ids, so getItemViewType and onCreateViewHolder
         * can match on them directly.
         */
        private const val LAYOUT_HORIZONTAL = R.layout.listitem_horizontal_assorted_item
        private const val LAYOUT_VERTICAL = R.layout.listitem_vertical_assorted_item
    }

    /**
     * Copies the given list instead of keeping a reference, so later changes to the caller's list
     * don't reach the adapter, then redraws every row.
     */
    fun setData(data: List<Any>, listId: Long) {
        this.data.clear()
        this.data.addAll(data)
        this.listId = listId
        notifyDataSetChanged()
    }

    override fun getData(position: Int): Any {
        return data[position]
    }

    override fun getSectionType(): HomeScreenSection.Type {
        return HomeScreenSection.Type.assortedItems
    }

    override fun getListId(): Long {
        // Throws if setData has not been called yet, because listId stays null until then.
        return listId!!
    }

    override fun getSponsoredLabel(): ViewSponsoredBinding {
        // Throws until at least one HomeScreenSectionItem has been bound.
        return sponsoredLabelBinding!!
    }

    override fun getItemViewType(position: Int): Int {
        if (data[position] is HomeScreenSectionItem)
            return if (!isExpandedList) LAYOUT_HORIZONTAL else LAYOUT_VERTICAL
        // Entries that are not HomeScreenSectionItem get their view type from the base adapter.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LAYOUT_HORIZONTAL -> {
                val binding = ListitemHorizontalAssortedItemBinding.inflate(inflater, parent, false)
                HorizontalViewHolder(binding)
            }
            LAYOUT_VERTICAL -> {
                val binding = ListitemVerticalAssortedItemBinding.inflate(inflater, parent, false)
                VerticalViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == LAYOUT_HORIZONTAL) {
            val binding = (holder as HorizontalViewHolder).binding
            val item = data[position] as HomeScreenSectionItem
            sponsoredLabelBinding = binding.sponsored

            // Each horizontal card takes the width stored in tdPrefs and wraps its height. The
            // params are rebuilt on every bind, so a recycled holder also picks up the current
            // width.
            val params = ConstraintLayout.LayoutParams(tdPrefs.getHomeBrandsWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            holder.binding.root.layoutParams = params

            AssortedItemsAdapterHelper.setupHorizontalList(binding, item)

            // The click reports the selection to the listener first, then opens the detail screen
            // with the item's id under assorted_item_id. item.id!! throws at click time if the
            // item has no id.
            binding.root.setOnClickListener {
                listener.onHomeSectionSelected(HomeScreenSection.Type.assortedItems, item.id!!)

                val intent = Intent(binding.root.context, SectionAssortedItemsActivity::class.java)
                intent.putExtra("assorted_item_id", item.id!!)
                binding.root.context.startActivity(intent)
            }

        } else if (getItemViewType(position) == LAYOUT_VERTICAL) {
            val binding = (holder as VerticalViewHolder).binding
            val item = data[position] as HomeScreenSectionItem

            // Vertical cards keep the width from their layout; the helper sizes only the logo,
            // using the screen width from tdPrefs.
            AssortedItemsAdapterHelper.setupVerticalList(binding, item, tdPrefs)
            sponsoredLabelBinding = binding.sponsored

            binding.root.setOnClickListener {
                listener.onHomeSectionSelected(HomeScreenSection.Type.assortedItems, item.id!!)

                val intent = Intent(binding.root.context, SectionAssortedItemsActivity::class.java)
                intent.putExtra("assorted_item_id", item.id!!)
                binding.root.context.startActivity(intent)
            }
        }

        // Runs for every position, after the item-specific binding above, so the base adapter can
        // apply its own binding to any type.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class VerticalViewHolder(val binding: ListitemVerticalAssortedItemBinding): RecyclerView.ViewHolder(binding.root)

    class HorizontalViewHolder(val binding: ListitemHorizontalAssortedItemBinding): RecyclerView.ViewHolder(binding.root)
}
