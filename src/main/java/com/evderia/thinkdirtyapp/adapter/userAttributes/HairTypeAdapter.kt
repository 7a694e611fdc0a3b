package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemConcernBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType

/**
 * Multi-choice list of hair types, built the same way as the hair concern list.
 */
class HairTypeAdapter(private val listener: UserAttributesCallback.HairListener) :
    RecyclerView.Adapter<HairTypeAdapter.ViewHolder>() {

    private val data = mutableListOf<HairType>()
    private var selectedIds = mutableListOf<Long>()
    private val selectedPos = mutableListOf<Int>()

    class ViewHolder(val binding: ListitemConcernBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Clearing positions is needed because they are only rebuilt from ids while rows are bound.
     */
    fun setData(data: List<HairType>, selectedIds: List<Long>) {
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]
        holder.itemView.isSelected = (selectedPos.contains(position))
        binding.concern.text = item.name

        // Rebuilds the selected position from preselected ids on each bind, without adding it
        // twice.
        if (selectedIds.isNotEmpty()) {
            if (selectedIds.contains(item.id) && !selectedPos.contains(position)) {
                selectedPos.add(position)
            }
        }

        // A recycled checkbox still holds the previous row's listener and state: the listener is
        // removed so that resetting the state toggles no selection, then the state is reset.
        binding.concern.setOnCheckedChangeListener(null)
        binding.concern.isChecked = false
        if (selectedPos.contains(position)) binding.concern.isChecked = true

        binding.concern.setOnCheckedChangeListener { _, _ ->
            if (selectedPos.contains(position)) {
                // remove takes the first matching position; each position is held at most once.
                selectedPos.remove(position)
                selectedIds.remove(item.id)
            } else {
                selectedPos.add(position)
                selectedIds.add(item.id)
            }
            // Reports the full current id list, not just the toggled item.
            listener.onSelection(
                UserAttributesCallback.AttributeTypes.HairType,
                selectedIds,
                null
            )
        }

    }

    override fun getItemCount() = data.size
}
