/*
 * Shows hair colors as tinted swatches in a single-choice list and reports each change to the
 * listener. setData loads the colors and the ids already chosen. Binding turns a chosen id into
 * selectedPos, which dims the swatch and shows the mask. A tap clears the chosen ids, then either
 * deselects the tapped row or chooses its id and rebinds every row so that selectedPos is found
 * again.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor

class ColorTreatedHairAdapter(private val listener: ColorTreatedHairListener) :
    RecyclerView.Adapter<ColorTreatedHairAdapter.ViewHolder>() {

    interface ColorTreatedHairListener {
        fun onColorTreatedHairSelected(selectedIds: List<Long>, data: String?)
    }

    private val data = mutableListOf<HairColor>()
    /**
     * Holds at most one id after any tap. setData may load more, and then the last row bound whose
     * id is listed becomes selectedPos.
     */
    private var selectedIds = mutableListOf<Long>()
    private var selectedPos = RecyclerView.NO_POSITION

    class ViewHolder(val binding: ListitemUserAttributesBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<HairColor>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.data.addAll(data)
        this.selectedIds.addAll(selectedIds)
        notifyDataSetChanged()
    }

    /**
     * Drops the chosen ids and redraws only the row that was selected, without calling the
     * listener.
     */
    fun clearSelection() {
        val temp = selectedPos
        selectedIds.clear()
        selectedPos = RecyclerView.NO_POSITION
        notifyItemChanged(temp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemUserAttributesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.isSelected = selectedPos == position
        val color = data[position]

        binding.name.visibility = View.GONE
        // An empty hex code clears the image filter, so a recycled holder does not keep the
        // previous row's tint.
        if (color.hexCode.isNotEmpty())
            // Color.parseColor reads #RRGGBB, #AARRGGBB or a known color name and throws
            // IllegalArgumentException on anything else.
            binding.image.setColorFilter(Color.parseColor(color.hexCode))
        else
            binding.image.clearColorFilter()
        if (selectedIds.isNotEmpty() && selectedIds.contains(color.id))
            selectedPos = holder.bindingAdapterPosition
        binding.image.alpha = 1.0f
        binding.mask.visibility = View.GONE

        if (selectedPos == position) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }

        // Example: with ids [7] and id 7 at row 2, tapping row 2 sends an empty list and null.
        // Tapping row 4 (id 9) sends [9] and its hex code. The list sent is the adapter's own,
        // which the next tap clears.
        binding.root.setOnClickListener {
            selectedIds.clear()
            if (selectedPos == position) {
                selectedPos = RecyclerView.NO_POSITION
                notifyItemChanged(position)
                listener.onColorTreatedHairSelected(selectedIds, null)
            } else {
                selectedPos = RecyclerView.NO_POSITION
                selectedIds.add(color.id)
                notifyDataSetChanged()
                listener.onColorTreatedHairSelected(selectedIds, color.hexCode)
            }
        }

    }

    override fun getItemCount() = data.size
}
