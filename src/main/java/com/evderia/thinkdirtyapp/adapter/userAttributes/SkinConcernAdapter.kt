/*
 * Lists skin concerns as checkable rows, with any number of them chosen. setData loads the items
 * and preselected ids. onBindViewHolder turns matching ids into positions, sets each row's checked
 * state and attaches a listener that toggles the row in selectedPos and selectedIds. Every toggle
 * sends the full id list to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemConcernBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinConcern

class SkinConcernAdapter(private val listener: UserAttributesCallback.SkinListener) : RecyclerView.Adapter<SkinConcernAdapter.ViewHolder>() {

    private val data: MutableList<SkinConcern> = mutableListOf()
    /**
     * Chosen ids, including preselected ones whose rows have not been bound yet.
     */
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * Positions of checked rows, kept in step with selectedIds.
     */
    private val selectedPos: MutableList<Int> = mutableListOf()

    fun setData(data: List<SkinConcern>, selectedIds: List<Long>) {
        this.data.clear()
        this.selectedIds.clear()
        this.selectedPos.clear()
        this.selectedIds.addAll(selectedIds)
        data.forEach { skinConcern ->
            this.data.add(skinConcern)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemConcernBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated against the parent without attaching, so the row's layout params come from the
         * RecyclerView.
         */
        return ViewHolder(
                ListitemConcernBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val concern = data[position]
        holder.itemView.isSelected = selectedPos.contains(position)
        binding.concern.text = concern.name

        // Preselected ids become positions as rows are bound; binding a row again does not add
        // its position a second time.
        if (selectedIds.isNotEmpty() && selectedIds.contains(concern.id) && !selectedPos.contains(position)) {
            selectedPos.add(position)
        }

        // Detach the listener of a recycled holder before changing the checked state
        binding.concern.setOnCheckedChangeListener(null)
        // Cleared before the check below so a recycled row never keeps another row's tick.
        binding.concern.isChecked = false

        if (selectedPos.contains(position)) {
            binding.concern.isChecked = true
        }

        // The new checked value is ignored; the row flips by whether its position is already in
        // selectedPos. No notify call follows, because the view has already changed its own state.
        binding.concern.setOnCheckedChangeListener { _, _ ->
            if (selectedPos.contains(position)) {
                // remove takes the first matching position; each position is held at most once.
                selectedPos.remove(position)
                selectedIds.remove(concern.id)
            } else {
                selectedPos.add(position)
                selectedIds.add(concern.id)
            }
            // Sent after each tap, with the adapter's own selectedIds list.
            listener.onSelection(UserAttributesCallback.AttributeTypes.SkinConcern, selectedIds, null)
        }
    }

    override fun getItemCount(): Int = data.size
}
