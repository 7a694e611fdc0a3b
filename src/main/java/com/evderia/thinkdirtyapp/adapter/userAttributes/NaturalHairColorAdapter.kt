/*
 * Shows natural hair colours as tinted swatches with a single choice, plus a trailing "Color
 * Treated" tile that cannot be selected. setData appends that tile after the passed list.
 * onBindViewHolder tints the holder's default image with each colour's hex code, or shows a colour
 * wheel for the extra tile and for colours without a hex code. Tapping a colour selects it alone
 * or clears it and reports the ids and hex code to the listener; tapping the extra tile asks the
 * listener to open the colour-treated list. clearSelection lets a caller drop the choice from
 * outside.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor

class NaturalHairColorAdapter(private val listener: NaturalHairColorAdapterListener) : RecyclerView.Adapter<NaturalHairColorAdapter.ViewHolder>() {
    companion object {
        /**
         * Name of the extra tile; together with id -1 it marks that tile in binding and click
         * handling.
         */
        private const val COLOR_TREATED = "Color Treated"
    }

    private val data: MutableList<HairColor> = mutableListOf()
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * Position of the one highlighted row, or -1 for none.
     */
    private var selectedPos: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<HairColor>, selectedIds: List<Long>) {
        // Extra last entry that opens the color treated list
        val colorTreated = HairColor(
                id = -1,
                name = COLOR_TREATED
        )
        this.data.clear()
        this.selectedIds.clear()
        this.selectedIds.addAll(selectedIds)

        this.data.addAll(data)
        // Added after the passed items, so the extra tile is the last row until the next setData.
        this.data.add(colorTreated)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        // The old position is read before the reset so that this row is redrawn without its
        // highlight.
        val pos = this.selectedPos
        this.selectedIds.clear()
        selectedPos = -1
        notifyItemChanged(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ListitemUserAttributesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.apply {
            isSelected = selectedPos == position
        }
        val color = data[position]
        binding.name.text = color.name

        if (color.id != -1L && color.name != COLOR_TREATED && color.hexCode.isNotEmpty()) {
            // A recycled holder may still show the colour wheel, so the layout's own image is put
            // back before tinting.
            binding.image.setImageDrawable(holder.defaultDrawable)
            binding.image.setColorFilter(Color.parseColor(color.hexCode))
        } else {
            binding.image.clearColorFilter()
            binding.image.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.color_wheel)
            )
        }

        // Picks up a chosen id while binding: the row whose id is in selectedIds becomes
        // selectedPos.
        if (selectedIds.isNotEmpty() && selectedIds.contains(color.id)) {
            selectedPos = holder.bindingAdapterPosition
        }

        binding.image.alpha = 1f
        binding.mask.visibility = View.GONE

        if (selectedPos == position) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            if (color.id != -1L && color.name != COLOR_TREATED) {
                selectedIds.clear()
                if (selectedPos == position) {
                    selectedPos = -1
                    notifyItemChanged(position)
                    // The emptied list and a null hex code tell the listener that nothing is
                    // chosen.
                    listener.onNaturalHairColorSelected(selectedIds, null)
                } else {
                    // Clearing selectedPos and rebinding every row lets the bind step find the new
                    // id and move the highlight. Example: row 0 is chosen and row 2 is tapped;
                    // selectedIds becomes [id of row 2], all rows rebind, row 2 sets selectedPos
                    // to 2 and row 0 draws plain.
                    selectedPos = -1
                    selectedIds.add(color.id)
                    notifyDataSetChanged()
                    listener.onNaturalHairColorSelected(selectedIds, color.hexCode)
                }
            } else {
                listener.onShowColorTreatedList()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemUserAttributesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once per holder, before any colour wheel is set, as the base image for tinting.
         */
        val defaultDrawable = binding.image.drawable
    }

    interface NaturalHairColorAdapterListener {
        /**
         * Receives the chosen ids, at most one, and the colour's hex code, or null when the choice
         * was cleared.
         */
        fun onNaturalHairColorSelected(selectedIds: List<Long>, data: String?)

        fun onShowColorTreatedList()
    }
}
