/*
 * Shows lifestyle entries as image-and-name tiles in a RecyclerView and lets the user pick up to
 * three. setData loads the items and the preselected ids. onBindViewHolder turns those ids into
 * row positions as rows are bound, dims chosen tiles under a mask and wires a click handler. Each
 * click toggles the row in both selectedPos and selectedIds, redraws only that row and hands the
 * whole id list to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.Lifestyle

class LifestyleAdapter(private val listener: UserAttributesCallback.LifestyleListener) :
    RecyclerView.Adapter<LifestyleAdapter.ViewHolder>() {

    /**
     * Rows in setData order; a row's position is its index in this list.
     */
    private val data: MutableList<Lifestyle> = mutableListOf()
    /**
     * Ids of chosen lifestyles, including preselected ones whose rows have not been bound yet;
     * this is the list reported to the listener.
     */
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * Positions of chosen rows, kept in step with selectedIds so the click handler can test a row
     * by its position.
     */
    private val selectedPos: MutableList<Int> = mutableListOf()

    /**
     * Replaces the list and the preselected ids; selectedPos is cleared here and rebuilt from the
     * ids as rows are bound.
     */
    fun setData(data: List<Lifestyle>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedPos.clear()
        this.selectedIds.addAll(selectedIds)
        data.forEach { lifestyle ->
            this.data.add(lifestyle)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemUserAttributesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ListitemUserAttributesBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val lifestyle = data[position]
        holder.itemView.isSelected = selectedPos.contains(position)

        // Ids passed to setData are turned into positions lazily, as rows are bound; a row bound
        // twice adds its position once.
        if (selectedIds.isNotEmpty() && selectedIds.contains(lifestyle.id) && !selectedPos.contains(position)) {
            selectedPos.add(position)
        }

        // Reset first, since a recycled holder may still show the dimmed look of another row.
        binding.image.alpha = 1f
        binding.mask.visibility = View.GONE

        if (selectedPos.contains(position)) {
            binding.image.alpha = 0.3f
            binding.mask.visibility = View.VISIBLE
        }

        // The handler keeps the position and item of this bind; notifyItemChanged rebinds the row,
        // so it gets a fresh handler after each toggle.
        holder.itemView.setOnClickListener {
            if (selectedPos.contains(position)) {
                selectedPos.remove(position)
                selectedIds.remove(lifestyle.id)
                notifyItemChanged(position)
                // The listener receives the adapter's own selectedIds list, not a copy made here.
                listener.onSelection(UserAttributesCallback.AttributeTypes.Lifestyle, selectedIds, null)
            } else {
                // The cap counts selectedIds, so preselected ids count even if their rows were
                // never bound. With three ids passed to setData, tapping any other row reports the
                // error and changes nothing.
                if (selectedIds.size == 3) {
                    listener.onMaximumSizeSelected(R.string.three_selection_error)
                } else {
                    selectedPos.add(position)
                    selectedIds.add(lifestyle.id)
                    notifyItemChanged(position)
                    listener.onSelection(UserAttributesCallback.AttributeTypes.Lifestyle, selectedIds, null)
                }
            }
        }

        // Picasso loads the logo sized to the image view and cropped to fill it.
        Picasso.get()
            .load(lifestyle.logoUrl)
            .centerCrop()
            .fit()
            .into(binding.image)
        binding.name.text = lifestyle.name
    }

    override fun getItemCount(): Int = data.size
}
