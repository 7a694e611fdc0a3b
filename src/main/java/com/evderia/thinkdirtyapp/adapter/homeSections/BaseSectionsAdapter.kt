/*
 * Base adapter for a home screen section list. Subclasses supply the item at each position, the
 * section type, the list id and an optional sponsored label binding. As written, only
 * HomeSectionsViewAll items get a view type and a holder; any other item throws. A bound view-all
 * row reports its section type, list id and behaviour to HomeSectionListener when tapped.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.view.view_all.HomeSectionsViewAll

abstract class BaseSectionsAdapter(
    val listener: HomeSectionListener,
    private val sponsoredLabelListener: SponsoredLabelListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May return null, in which case no sponsored label click handler is set.
     */
    protected abstract fun getSponsoredLabel(): ViewSponsoredBinding?

    protected abstract fun getListId(): Long

    protected abstract fun getSectionType(): HomeScreenSection.Type

    /**
     * A null or unrecognised item makes getItemViewType throw IllegalStateException.
     */
    protected abstract fun getData(position: Int): Any?

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can match on it
        // directly.
        return when (getData(position)) {
            is HomeSectionsViewAll -> R.layout.listitem_view_all
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.listitem_view_all -> HomeSectionsViewAll.ViewAllHolder(
                ListitemViewAllBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.listitem_view_all) {
            // The label lets this@binding reach the row binding while plain this refers to the
            // HomeSectionsViewAll item. Both have a viewAllText, so the label keeps them apart.
            with((holder as HomeSectionsViewAll.ViewAllHolder).binding) binding@{
                with(getData(position) as HomeSectionsViewAll) {
                    this@binding.viewAllText.text = this.viewAllText
                    this@binding.root.setOnClickListener {
                        // The section type and list id are read when the row is tapped, not when
                        // it is bound.
                        listener.onViewAllSelected(getSectionType(), getListId(), this.behaviour)
                    }
                }
            }
        } else {
            // Reached only when getItemViewType is overridden to return another type, because the
            // base version throws for every other item.
            getSponsoredLabel()?.root?.setOnClickListener {
                sponsoredLabelListener.onShowSponsoredLabelPopUp()
            }
        }
    }
}
