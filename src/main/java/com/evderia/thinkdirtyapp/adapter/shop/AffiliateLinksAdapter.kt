/*
 * Shows affiliate links as text rows with each link's name, and passes a tapped row's link to the
 * listener given at construction. The list starts empty and is filled only by setData.
 */
package com.evderia.thinkdirtyapp.adapter.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemShopdialogAffiliateitemBinding
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink

class AffiliateLinksAdapter(
    private val listener: AffiliateLinksListener
) :
    RecyclerView.Adapter<AffiliateLinksAdapter.ViewHolder>() {

    interface AffiliateLinksListener {
        fun onAffiliateLinkSelected(activeAffiliateLink: ActiveAffiliateLink)
    }

    /**
     * The adapter keeps its own list, filled by setData, so later changes to the caller's list do
     * not reach the rows until setData runs again.
     */
    private val activeAffiliateLinks = ArrayList<ActiveAffiliateLink>()

    class ViewHolder(val binding: ListitemShopdialogAffiliateitemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list and redraws it.
     */
    fun setData(activeAffiliateLinks: List<ActiveAffiliateLink>) {
        this.activeAffiliateLinks.clear()
        activeAffiliateLinks.forEach { data ->
            this.activeAffiliateLinks.add(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemShopdialogAffiliateitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val link = activeAffiliateLinks[position]
        val binding = holder.binding
        binding.shopdialogTextview.text = link.name
        // Each bind sets a fresh click listener that captures this row's link, so a recycled row
        // never reports the link it showed before.
        binding.root.setOnClickListener { listener.onAffiliateLinkSelected(link) }
    }

    override fun getItemCount() = activeAffiliateLinks.size
}
