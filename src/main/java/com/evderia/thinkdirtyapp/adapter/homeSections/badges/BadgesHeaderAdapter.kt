/*
 * Supplies a single header row above a badge list, holding the section's headline and description.
 * setData stores the section and rebinds row 0. Before any setData call the bind is skipped, so
 * the row keeps its layout's defaults.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemBadgeHeaderBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge

class BadgesHeaderAdapter: RecyclerView.Adapter<BadgesHeaderAdapter.HeaderHolder>(){
    private var homeScreenSectionBadge: HomeScreenSectionBadge? = null

    fun setData(homeScreenSectionBadge: HomeScreenSectionBadge){
        this.homeScreenSectionBadge = homeScreenSectionBadge
        // Only one row ever exists, so refreshing position 0 updates the whole header.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        return HeaderHolder(ListitemBadgeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        homeScreenSectionBadge?.let{
            val binding = holder.binding

            // Both views start hidden on every bind. A null or empty field then leaves no blank
            // text view taking space, including when setData replaces a section that had that
            // field.
            binding.headline.visibility = View.GONE
            binding.description.visibility = View.GONE

            if(!it.headline.isNullOrEmpty()){
                binding.headline.text = it.headline
                binding.headline.visibility = View.VISIBLE
            }

            if(!it.description.isNullOrEmpty()){
                binding.description.text = it.description
                binding.description.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = 1

    class HeaderHolder(val binding: ListitemBadgeHeaderBinding): RecyclerView.ViewHolder(binding.root)
}
