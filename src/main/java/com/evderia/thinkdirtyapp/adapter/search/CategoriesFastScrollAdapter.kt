/*
 * Shows filter categories as a checkable list with logos and keeps the ids the user ticks in
 * selectedIds. setData must run before any bind, because it stores the UserPrefs that
 * onBindViewHolder reads for locked items. Each bind first resets the recycled row to its
 * defaults. It then loads the logo with Picasso and sets the checkbox from selectedIds. For locked
 * items it draws a premium ring and, when the user cannot unlock them, swaps the checkbox for a
 * lock icon. Callers read selectedIds directly, and clearSelections empties it and rebinds every
 * row.
 */
package com.evderia.thinkdirtyapp.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemFilterProductCategoryBinding
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class CategoriesFastScrollAdapter : RecyclerView.Adapter<CategoriesFastScrollAdapter.ViewHolder>() {

    private lateinit var userPrefs: UserPrefs
    private val data = mutableListOf<FilteredItem>()
    /**
     * Public so the host can read the chosen ids; row taps and setData write to it.
     */
    val selectedIds = mutableSetOf<Long>()

    fun setData(userPrefs: UserPrefs, data: List<FilteredItem>, selectedIds: Set<Long>) {
        this.userPrefs = userPrefs
        this.data.clear()
        // Incoming ids are merged into the existing set, and only clearSelections removes old
        // ones: a selection of {1} followed by setData with {2} leaves {1, 2}.
        this.selectedIds.addAll(selectedIds)
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun clearSelections() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemFilterProductCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemFilterProductCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]

        binding.categoryName.text = item.name

        // A recycled holder may still have a load pending for an earlier item, and cancelling it
        // stops that image from landing on this row. Ring, lock and checkbox are reset here
        // because the locked branch below is the only place that changes them.
        Picasso.get().cancelRequest(binding.categoryImage)
        binding.categoryImage.setImageResource(R.drawable.product_placeholder)
        binding.categoryImage.background = null
        binding.lock.visibility = View.GONE
        binding.checkbox.visibility = View.VISIBLE
        // The checkbox and the id set are changed together, so the row and selectedIds agree
        // without a rebind.
        binding.root.setOnClickListener {
            if (binding.checkbox.isChecked) {
                binding.checkbox.isChecked = false
                selectedIds.remove(item.id)
            } else {
                binding.checkbox.isChecked = true
                selectedIds.add(item.id)
            }
        }

        // Rows with no logo keep the placeholder set above.
        if(!item.logoUrl.isNullOrEmpty()){
            Picasso.get().load(item.logoUrl).placeholder(R.drawable.product_placeholder)
                .centerInside().fit()
                .error(R.drawable.product_placeholder).into(binding.categoryImage)
        }

        // The checked state comes from selectedIds rather than from whatever value the recycled
        // checkbox still showed.
        binding.checkbox.isChecked = selectedIds.contains(item.id)

        // show premium ring / lock
        if (item.locked) {
            binding.categoryImage.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.premium_ring)

            // Without the unlock right the checkbox is hidden and a lock icon is shown instead;
            // with it, the row stays selectable as usual.
            if (!userPrefs.userPremium.canUnlockLockedCategories) {
                binding.lock.visibility = View.VISIBLE
                binding.checkbox.visibility = View.GONE
                binding.lock.setImageResource(R.drawable.ic_lock_ring)
            } else {
                binding.checkbox.visibility = View.VISIBLE
                binding.lock.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
