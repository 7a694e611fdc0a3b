/*
 * Shows eye colors as tinted, named swatches in a single-choice list and reports each change
 * through onSelection with the EyeColor type. Chosen ids loaded by setData become selectedPos when
 * their row binds, and that row is dimmed and masked. A tap either deselects the current row or
 * makes the tapped row's id the only chosen one and rebinds all rows.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor

class EyeColorAdapter(private val listener: UserAttributesCallback.EyeListener) :
    RecyclerView.Adapter<EyeColorAdapter.ViewHolder>() {

    private val data = mutableListOf<EyeColor>()
    private val selectedIds = mutableListOf<Long>()
    private var selectedPos = RecyclerView.NO_POSITION

    class ViewHolder(val binding: ListitemUserAttributesBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<EyeColor>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedIds.addAll(selectedIds)
        /**
         * The whole list is announced as changed once the new items are in place.
         */
        data.forEach { item ->
            this.data.add(item)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemUserAttributesBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.isSelected = selectedPos == position
        val color = data[position]
        // Color.parseColor throws on an empty or unknown string, so every item here needs a valid
        // color code.
        binding.image.setColorFilter(Color.parseColor(color.hexCode))
        binding.name.text = color.name
        // Binding has a side effect: the row holding a chosen id sets selectedPos, which the check
        // below and later binds read.
        if (selectedIds.isNotEmpty() && selectedIds.contains(color.id))
            selectedPos = holder.bindingAdapterPosition
        binding.image.alpha = 1.0f
        binding.mask.visibility = View.GONE
        if (selectedPos == position) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener {
            selectedIds.clear()
            if (selectedPos == position) {
                selectedPos = RecyclerView.NO_POSITION
                notifyItemChanged(position)
                listener.onSelection(
                    UserAttributesCallback.AttributeTypes.EyeColor,
                    selectedIds,
                    null
                )
            } else {
                // selectedPos is reset rather than set to position. The full rebind lets the row
                // holding the new id claim it again.
                selectedPos = RecyclerView.NO_POSITION
                selectedIds.add(color.id)
                notifyDataSetChanged()
                // Sends the adapter's own selectedIds list, which now holds only the tapped id,
                // together with that color's hex code.
                listener.onSelection(
                    UserAttributesCallback.AttributeTypes.EyeColor,
                    selectedIds,
                    color.hexCode
                )
            }
        }
    }

    override fun getItemCount() = data.size
}
