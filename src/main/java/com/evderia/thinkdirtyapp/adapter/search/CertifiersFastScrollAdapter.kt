/*
 * Lists certifiers grouped by initial, with a letter header on the first row of each group, and
 * tracks ticked ids in selectedIds. setData decides which rows open a new letter by comparing each
 * trimmed, uppercased first character with the one on the row before. Because of that, the input
 * must already be sorted by name to get one header per letter. onBindViewHolder shows the header
 * only on flagged rows and ties each checkbox to selectedIds. clearSelections empties the set and
 * rebinds.
 */
package com.evderia.thinkdirtyapp.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemFilterBrandsBinding
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem

class CertifiersFastScrollAdapter : RecyclerView.Adapter<CertifiersFastScrollAdapter.ViewHolder>() {

    private val data = mutableListOf<FilteredItem>()
    /**
     * Read by the host and filled by setData and row taps.
     */
    val selectedIds = mutableSetOf<Long>()

    fun setData(data: List<FilteredItem>, selectedIds: Set<Long>) {
        this.data.clear()

        // Flags are written onto the caller's own items. Names must be non-blank, since first()
        // throws on an empty string. For "apple", "Acme", "Bio", rows 0 and 2 are flagged: "A"
        // equals "A", while "B" differs.
        for (i in data.indices) {
            if (i == 0) {
                data[i].shouldShowTitle = true
            } else {
                val firstLetter = data[i].name.trim().first().toString().uppercase()
                val previousLetter = data[i-1].name.trim().first().toString().uppercase()
                if (firstLetter != previousLetter) {
                    data[i].shouldShowTitle = true
                }
            }
            this.data.add(data[i])
        }

        // Added to the existing selection rather than replacing it.
        this.selectedIds.addAll(selectedIds)

        notifyDataSetChanged()
    }

    fun clearSelections() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemFilterBrandsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemFilterBrandsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]

        // The state comes from selectedIds because a recycled checkbox may still show another
        // item's value.
        binding.checkbox.isChecked = selectedIds.contains(item.id)

        // Only the name area responds to taps, and it changes the checkbox and the set together.
        binding.nameLayout.setOnClickListener {
            if (binding.checkbox.isChecked) {
                binding.checkbox.isChecked = false
                selectedIds.remove(item.id)
            } else {
                binding.checkbox.isChecked = true
                selectedIds.add(item.id)
            }
        }

        // The letter is derived the same way as in setData, so the header matches the grouping.
        binding.title.visibility = if (item.shouldShowTitle) {
            binding.title.text = item.name.trim().first().toString().uppercase()
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.brandName.text = data[position].name.trim()
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
