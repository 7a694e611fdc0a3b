/*
 * Shows award filter options as checkbox rows and reports the chosen awards after every tap.
 * setData loads the options and, when a selection is given, the preselected ids. From then on
 * selectedIds holds the state that binding and taps share. The listener receives the options whose
 * ids are selected, in list order.
 */
package com.evderia.thinkdirtyapp.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemFilterAwardsBinding
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem

class AwardsFilterAdapter(private val listener: AwardsFilterListener) :
    RecyclerView.Adapter<AwardsFilterAdapter.ViewHolder>() {

    private val data = mutableListOf<FilteredItem>()
    private val selectedAwards = mutableSetOf<FilteredItem>()
    private val selectedIds = mutableListOf<Long>()

    /**
     * A null selection keeps the previous ids, so reloading only the options preserves the
     * choices, while an empty list clears them.
     */
    fun setData(data: List<FilteredItem>, selection: List<Long>? = null) {
        this.data.clear()
        this.data.addAll(data)
        if (selection != null) {
            this.selectedIds.clear()
            this.selectedIds.addAll(selection)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemFilterAwardsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val item = data[position]
            awardName.text = item.name
            // Checked state on bind comes from selectedIds, which taps keep up to date.
            checkbox.isChecked = selectedIds.contains(item.id)
            // For example, with options A(1), B(2) and C(3) and ids [3] selected, tapping A
            // reports [A, C].
            root.setOnClickListener {
                // The toggle reads the checkbox as it is drawn, and bind set that state from
                // selectedIds.
                if (checkbox.isChecked) {
                    checkbox.isChecked = false
                    selectedAwards.remove(item)
                    selectedIds.remove(item.id)
                } else {
                    checkbox.isChecked = true
                    selectedAwards.add(item)
                    // The contains check keeps selectedIds free of duplicates, so a single remove
                    // call fully deselects an item.
                    if (!selectedIds.contains(item.id)) selectedIds.add(item.id)
                }
                // The listener gets a snapshot list of the selected awards, not a live set.
                listener.onAwardSelection(data.filter { selectedIds.contains(it.id) })
            }
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ListitemFilterAwardsBinding) : RecyclerView.ViewHolder(binding.root)

    interface AwardsFilterListener {
        fun onAwardSelection(selectedAwards: List<FilteredItem>)
    }
}
