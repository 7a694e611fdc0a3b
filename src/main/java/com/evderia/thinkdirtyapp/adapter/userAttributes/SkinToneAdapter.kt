/*
 * Shows skin tones as colour swatches, without names, with a single choice. setData loads the
 * items and preselected ids. Binding tints each swatch from its hex code, makes the row holding a
 * chosen id selectedPos and dims it. A tap clears the choice or replaces it, then reports the ids
 * and the tone's hex code to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinTone

class SkinToneAdapter(private val listener: UserAttributesCallback.SkinListener) :
    RecyclerView.Adapter<SkinToneAdapter.ViewHolder>() {

    private val data: MutableList<SkinTone> = mutableListOf()
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * Position of the highlighted row, or -1 for none.
     */
    private var selectedPos = -1

    fun setData(data: List<SkinTone>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedIds.addAll(selectedIds)
        data.forEach { skinTone ->
            this.data.add(skinTone)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemUserAttributesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ListitemUserAttributesBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        holder.itemView.isSelected = selectedPos == position
        val tone = data[position]
        // Tone swatches are shown without their label.
        binding.name.visibility = View.GONE
        // Color.parseColor throws IllegalArgumentException when hexCode is not a colour string
        // such as "#RRGGBB".
        binding.image.setColorFilter(Color.parseColor(tone.hexCode))

        // A row whose id is chosen claims selectedPos while it is bound.
        if (selectedIds.isNotEmpty() && selectedIds.contains(tone.id)) {
            selectedPos = holder.bindingAdapterPosition
        }

        binding.image.alpha = 1f
        binding.mask.visibility = View.GONE

        if (selectedPos == position) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            selectedIds.clear()
            // Tapping the highlighted row clears the choice and reports an empty list with a null
            // hex code.
            if (selectedPos == position) {
                selectedPos = -1
                notifyItemChanged(position)
                listener.onSelection(UserAttributesCallback.AttributeTypes.SkinTone, selectedIds, null)
            } else {
                // selectedPos is set again by the bind step once every row is redrawn, so the
                // highlight moves to the row whose id was just added.
                selectedPos = -1
                selectedIds.add(tone.id)
                notifyDataSetChanged()
                listener.onSelection(UserAttributesCallback.AttributeTypes.SkinTone, selectedIds, tone.hexCode)
            }
        }
    }

    override fun getItemCount(): Int = data.size
}
