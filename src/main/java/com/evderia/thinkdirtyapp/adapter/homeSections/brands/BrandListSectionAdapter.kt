/*
 * Shows one home-screen brands section in a RecyclerView, as a horizontal strip or, when
 * isExpandedList is true, as a vertical list. setData replaces the rows and the list id.
 * getItemViewType picks a layout resource id for each row, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it through BrandsAdapterHelper before passing every
 * position on to BaseSectionsAdapter. Rows that are not HomeScreenSectionItem are typed, created
 * and bound only by the base class.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.brands

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.BaseSectionsAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalBrandBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalBrandBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class BrandListSectionAdapter(
    private val isExpandedList: Boolean,
    private val tdPrefs: TdPrefs,
    listener: HomeSectionListener,
    sponsoredLabelListener: SponsoredLabelListener) : BaseSectionsAdapter(listener, sponsoredLabelListener) {

    /**
     * Holds brand items and any other row objects; only HomeScreenSectionItem rows are handled
     * here, and the rest go to the base class.
     */
    private val data = mutableListOf<Any>()
    /**
     * Points at the sponsored label of the brand row bound most recently, so it changes on each
     * bind and stays null until a brand row has been bound.
     */
    private var sponsoredBinding: ViewSponsoredBinding? = null
    private var listId: Long? = null

    /**
     * Replaces all rows and redraws every one of them; the entries are copied into this adapter's
     * own list, so later adding or removing in the caller's list is not seen here.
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
        return HomeScreenSection.Type.brands
    }

    override fun getListId(): Long {
        // Throws until setData has supplied an id.
        return listId!!
    }

    override fun getSponsoredLabel(): ViewSponsoredBinding {
        // Throws if called before any brand row has been bound.
        return sponsoredBinding!!
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can match on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position] is HomeScreenSectionItem) {
            if (!isExpandedList) R.layout.listitem_horizontal_brand else R.layout.listitem_vertical_brand
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.listitem_horizontal_brand) {
            HorizontalViewHolder(ListitemHorizontalBrandBinding.inflate(layoutInflater, parent, false))
        } else if (viewType == R.layout.listitem_vertical_brand) {
            VerticalViewHolder(ListitemVerticalBrandBinding.inflate(layoutInflater, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.listitem_horizontal_brand) {
            val holder = holder as HorizontalViewHolder
            val item = data[position] as HomeScreenSectionItem
            val binding = holder.binding
            sponsoredBinding = binding.sponsored
            // Each horizontal card gets the fixed width stored in TdPrefs and wraps its height,
            // replacing the layout params set during inflation.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(tdPrefs.getHomeBrandsWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            BrandsAdapterHelper.setupHorizontalList(binding, item)
            // A click first reports the selection to the listener, then opens
            // SectionBrandsActivity with the brand id under the "brand_id" extra; item.id must be
            // non-null by the time of the click.
            binding.root.setOnClickListener {
                listener.onHomeSectionSelected(HomeScreenSection.Type.brands, item.id!!)
                binding.root.context.startActivity(Intent(binding.root.context, SectionBrandsActivity::class.java).apply {
                    putExtra("brand_id", item.id!!)
                })
            }
        } else if (getItemViewType(position) == R.layout.listitem_vertical_brand) {
            val holder = holder as VerticalViewHolder
            val item = data[position] as HomeScreenSectionItem
            val binding = holder.binding
            sponsoredBinding = binding.sponsored
            BrandsAdapterHelper.setupVerticalList(binding, item)
            binding.root.setOnClickListener {
                listener.onHomeSectionSelected(HomeScreenSection.Type.brands, item.id!!)
                binding.root.context.startActivity(Intent(binding.root.context, SectionBrandsActivity::class.java).apply {
                    putExtra("brand_id", item.id!!)
                })
            }
        }
        // Runs for every position, brand rows included, after their own setup above.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class HorizontalViewHolder(val binding: ListitemHorizontalBrandBinding) : RecyclerView.ViewHolder(binding.root)

    class VerticalViewHolder(val binding: ListitemVerticalBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
