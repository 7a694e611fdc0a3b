/*
 * Shows brands as a checkbox list with a letter header above the first brand of each starting
 * letter. setData marks which items open a new letter, and every bind shows or hides the header
 * from that flag. Taps toggle ids in the public selectedIds set without calling back to anyone,
 * and clearSelections empties that set.
 */
package com.evderia.thinkdirtyapp.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemFilterBrandsBinding
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem

class BrandsFastScrollAdapter : RecyclerView.Adapter<BrandsFastScrollAdapter.ViewHolder>() {

    private val data = mutableListOf<FilteredItem>()
    val selectedIds = mutableSetOf<Long>()

    fun setData(data: List<FilteredItem>, selectedIds: Set<Long>) {
        this.data.clear()
        // Headers assume the list arrives sorted by name: an item gets a header when its trimmed,
        // uppercased first letter differs from the previous item's. For example, "apple", " Aloe",
        // "beta" put headers on the first and third items. The flag is only ever set true here,
        // and a blank name makes first() throw.
        for (i in data.indices) {
            if (i == 0) {
                data[i].shouldShowTitle = true
            } else {
                val currentFirstLetter = data[i].name.trim().first().toString().uppercase()
                val previousFirstLetter = data[i - 1].name.trim().first().toString().uppercase()
                if (currentFirstLetter != previousFirstLetter) {
                    data[i].shouldShowTitle = true
                }
            }
            this.data.add(data[i])
        }

        // The selection is added to, not replaced, so ids from earlier calls stay until
        // clearSelections runs.
        this.selectedIds.addAll(selectedIds)
        notifyDataSetChanged()
    }

    fun clearSelections() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemFilterBrandsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val item = data[position]
            checkbox.isChecked = selectedIds.contains(item.id)
            nameLayout.setOnClickListener {
                if (checkbox.isChecked) {
                    checkbox.isChecked = false
                    selectedIds.remove(item.id)
                } else {
                    checkbox.isChecked = true
                    selectedIds.add(item.id)
                }
            }
            // Visibility is set on every bind because a recycled row may still show the header of
            // an earlier item.
            title.isGone = !item.shouldShowTitle
            if (item.shouldShowTitle) {
                title.text = item.name.trim().first().toString().uppercase()
            }
            brandName.text = data[position].name.trim()
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ListitemFilterBrandsBinding) : RecyclerView.ViewHolder(binding.root)
}
