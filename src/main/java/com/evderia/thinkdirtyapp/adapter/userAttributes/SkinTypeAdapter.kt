/*
 * Shows skin types as logo-and-name tiles with a single choice. setData loads the items and
 * preselected ids. Binding loads each logo with Picasso, makes the row holding a chosen id
 * selectedPos and dims it under a mask. A tap either clears the choice or replaces it, then
 * reports the ids and the chosen type's logo URL to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType

class SkinTypeAdapter(private val listener: UserAttributesCallback.SkinListener) :
    RecyclerView.Adapter<SkinTypeAdapter.ViewHolder>() {

    private val data: MutableList<SkinType> = mutableListOf()
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * Position of the highlighted row, or -1 for none.
     */
    private var selectedPos: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SkinType>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedIds.addAll(selectedIds)
        data.forEach { skinType ->
            this.data.add(skinType)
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
        val type = data[position]
        binding.name.text = type.name

        // Picasso scales the logo to fit inside the view without cropping.
        Picasso.get()
            .load(type.logoUrl)
            .centerInside()
            .fit()
            .into(binding.image)

        // Preselected or newly clicked ids claim selectedPos when their row is bound.
        if (selectedIds.isNotEmpty() && selectedIds.contains(type.id)) {
            selectedPos = holder.bindingAdapterPosition
        }

        // Reset first, since a recycled holder may carry another row's dimmed state.
        binding.image.alpha = 1f
        binding.mask.visibility = View.GONE

        if (selectedPos == position) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            // Only one id is kept, so the list is emptied before either branch.
            selectedIds.clear()
            if (selectedPos == position) {
                selectedPos = -1
                notifyItemChanged(position)
                listener.onSelection(UserAttributesCallback.AttributeTypes.SkinType, selectedIds, null)
            } else {
                // With selectedPos at -1, the full rebind lets the row holding the new id take the
                // highlight. Example: row 1 is chosen and row 3 is tapped; selectedIds becomes [id
                // of row 3] and selectedPos is 3 after the rebind.
                selectedPos = -1
                selectedIds.add(type.id)
                notifyDataSetChanged()
                // Unlike the tone adapter, the extra value sent is the logo URL rather than a hex
                // code.
                listener.onSelection(UserAttributesCallback.AttributeTypes.SkinType, selectedIds, type.logoUrl)
            }
        }
    }

    override fun getItemCount(): Int = data.size
}
