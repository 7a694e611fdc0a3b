/*
 * Shows a RecyclerView list where each HomeScreenSectionItem is drawn as a small assorted item
 * card, while every other entry type is passed to BaseSectionsAdapter for its view type, view
 * holder and binding. isExpandedList chooses the card style: vertical cards when true, horizontal
 * cards when false. setData replaces the list and records listId, and it must run before getListId
 * is called. Each card bind stores that card's sponsored label, so getSponsoredLabel returns the
 * label of the most recently bound card. Tapping a card reports the selection to the listener and
 * then opens SectionSmallAssortedItemsActivity for that item.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.BaseSectionsAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalSmallAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalSmallAssortedItemBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

/**
 * tdPrefs is read only when binding horizontal cards, to set their width.
 */
class SmallAssortedItemListSectionAdapter(
    private val isExpandedList: Boolean,
    private val tdPrefs: TdPrefs,
    listener: HomeSectionListener,
    sponsoredLabelListener: SponsoredLabelListener
) : BaseSectionsAdapter(listener, sponsoredLabelListener) {

    /**
     * Typed as Any so section items and the other entry types handled by the base adapter can
     * share one list.
     */
    private val data: MutableList<Any> = mutableListOf()
    /**
     * Replaced on every card bind, so it points at the last bound card's label and stays null
     * until a card is bound.
     */
    private var sponsoredBinding: ViewSponsoredBinding? = null
    /**
     * Null until setData runs.
     */
    private var listId: Long? = null

    class HorizontalViewHolder(val binding: ListitemHorizontalSmallAssortedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VerticalViewHolder(val binding: ListitemVerticalSmallAssortedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Empties the adapter's own list and refills it, so the list passed in is not kept.
     * notifyDataSetChanged then redraws every row.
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
        return HomeScreenSection.Type.smallAssortedItems
    }

    /**
     * Throws NullPointerException if called before setData.
     */
    override fun getListId(): Long {
        return listId!!
    }

    /**
     * Throws NullPointerException if called before any card has been bound.
     */
    override fun getSponsoredLabel(): ViewSponsoredBinding {
        return sponsoredBinding!!
    }

    /**
     * The layout resource id is also the view type, so onCreateViewHolder can match on it
     * directly. For example, with isExpandedList false, a HomeScreenSectionItem at position 0 gets
     * R.layout.listitem_horizontal_small_assorted_item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is HomeScreenSectionItem -> if (!isExpandedList) R.layout.listitem_horizontal_small_assorted_item else R.layout.listitem_vertical_small_assorted_item
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Views are inflated without attaching them to parent, because RecyclerView adds each
            // row itself.
            R.layout.listitem_horizontal_small_assorted_item ->
                HorizontalViewHolder(
                    ListitemHorizontalSmallAssortedItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            R.layout.listitem_vertical_small_assorted_item ->
                VerticalViewHolder(
                    ListitemVerticalSmallAssortedItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            else ->
                super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is computed again here, so the holder cast matches the holder class that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == R.layout.listitem_horizontal_small_assorted_item) {
            val binding = (holder as HorizontalViewHolder).binding
            val item = data[position] as HomeScreenSectionItem
            sponsoredBinding = binding.sponsored

            //set width based on prefs
            val params = ConstraintLayout.LayoutParams(tdPrefs.getHomeBadgesWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // New params are set on every bind, so a change to the stored width applies to rows as
            // they are rebound. The height wraps the content.
            holder.binding.root.layoutParams = params

            SmallAssortedItemsAdapterHelper.setupHorizontalList(binding, item)

            // item click
            binding.root.setOnClickListener {
                // The listener is notified before the activity starts. item.id!! throws when the
                // card is tapped if the id is null.
                listener.onHomeSectionSelected(
                    HomeScreenSection.Type.smallAssortedItems,
                    item.id!!
                )
                val intent = Intent(binding.root.context, SectionSmallAssortedItemsActivity::class.java)
                // The item id is passed to the activity under the key small_assorted_items_id.
                intent.putExtra("small_assorted_items_id", item.id!!)
                binding.root.context.startActivity(intent)
            }
        } else if (getItemViewType(position) == R.layout.listitem_vertical_small_assorted_item) {
            val binding = (holder as VerticalViewHolder).binding
            val item = data[position] as HomeScreenSectionItem
            SmallAssortedItemsAdapterHelper.setupVerticalList(binding, item)
            // Unlike the horizontal branch, this branch does not override the width, so vertical
            // cards keep the params they were inflated with.
            sponsoredBinding = binding.sponsored

            // item click
            binding.root.setOnClickListener {
                listener.onHomeSectionSelected(
                    HomeScreenSection.Type.smallAssortedItems,
                    item.id!!
                )
                val intent = Intent(binding.root.context, SectionSmallAssortedItemsActivity::class.java)
                intent.putExtra("small_assorted_items_id", item.id!!)
                binding.root.context.startActivity(intent)
            }
        }

        // Called for every position, so the base adapter also runs after a card has been set up.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
