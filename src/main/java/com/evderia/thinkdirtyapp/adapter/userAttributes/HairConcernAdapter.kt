/*
 * Shows hair concerns as a multi-choice checkbox list and reports the chosen ids after every
 * toggle. setData loads the items and the ids already chosen. Binding maps each chosen id to its
 * row position in selectedPos, which decides the checkbox state. A toggle flips both the position
 * and the id, then sends the adapter's own id list to the listener with the HairConcern type.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemConcernBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern

class HairConcernAdapter(private val listener: UserAttributesCallback.HairListener) :
    RecyclerView.Adapter<HairConcernAdapter.ViewHolder>() {

    private val data = mutableListOf<HairConcern>()
    private val selectedIds = mutableListOf<Long>()
    /**
     * Positions of checked rows, kept in step with selectedIds. It is rebuilt from the ids on bind
     * and emptied by setData, so old positions do not carry over to new data.
     */
    private val selectedPos = mutableListOf<Int>()

    class ViewHolder(val binding: ListitemConcernBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<HairConcern>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedPos.clear()
        this.selectedIds.addAll(selectedIds)
        data.forEach { item ->
            this.data.add(item)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemConcernBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Selected positions are added once; a rebound row is not added again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]
        holder.itemView.isSelected = (selectedPos.contains(position))
        binding.concern.text = item.name

        if (selectedIds.isNotEmpty()) {
            // Example: ids [3, 5], with id 3 at row 0 and id 5 at row 2, give selectedPos [0, 2]
            // once both rows have bound.
            if (selectedIds.contains(item.id) && !selectedPos.contains(position)) {
                selectedPos.add(position)
            }
        }

        // A recycled checkbox still holds the previous row's listener; it is removed before
        // isChecked so setting the bound state toggles no selection, then set for this row.
        binding.concern.setOnCheckedChangeListener(null)
        binding.concern.isChecked = false
        if (selectedPos.contains(position)) binding.concern.isChecked = true

        // Both listener arguments are ignored, and the toggle follows membership in selectedPos.
        // Unchecking row 2 in the example above leaves positions [0] and ids [3], and the listener
        // gets [3] and null.
        binding.concern.setOnCheckedChangeListener { _, _ ->
            if (selectedPos.contains(position)) {
                // remove takes the first matching position; each position is held at most once.
                selectedPos.remove(position)
                selectedIds.remove(item.id)
            } else {
                selectedPos.add(position)
                selectedIds.add(item.id)
            }
            listener.onSelection(
                UserAttributesCallback.AttributeTypes.HairConcern,
                selectedIds,
                null
            )
        }

    }

    override fun getItemCount() = data.size
}
