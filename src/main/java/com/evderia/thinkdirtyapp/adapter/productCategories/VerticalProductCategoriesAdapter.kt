/*
 * Lists product categories vertically in a bottom sheet. setData copies the given list and redraws
 * everything. Each bind clears the reused row, shows the name and placeholder, loads the logo with
 * Picasso when a URL exists, and for categories locked for free users adds a premium ring, plus a
 * lock icon when the user's premium status cannot unlock them. Taps pass both the category and its
 * logo URL to ProductCategoriesListener.
 */
package com.evderia.thinkdirtyapp.adapter.productCategories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemBottomSheetProductCategoryBinding
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class VerticalProductCategoriesAdapter(
        private val userPrefs: UserPrefs,
        private val listener: ProductCategoriesListener
) : RecyclerView.Adapter<VerticalProductCategoriesAdapter.Holder>() {

    private val items : MutableList<SectionProductCategory> = mutableListOf()

    /**
     * Replaces the categories with the given list, an empty one included, and redraws the whole
     * list.
     */
    fun setData(data: List<SectionProductCategory>) {
        this.items.clear()

        for (index in data.indices) {
            val item = data[index]

            this.items.add(item)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListitemBottomSheetProductCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = items[position]
        val binding = holder.binding
        binding.categoryName.text = category.name
        binding.categoryImage.setImageResource(R.drawable.product_placeholder)
        // The ring and the lock are cleared before the checks below, because a reused row may
        // still show them from a locked category.
        binding.categoryImage.background = null
        binding.lock.visibility = View.GONE

        // With a null or empty URL the placeholder set above stays; a failed load also falls back
        // to it.
        if (!category.logoUrl.isNullOrEmpty()) {
            Picasso.get().load(category.logoUrl)
                    .placeholder(R.drawable.product_placeholder)
                    .centerInside()
                    .fit()
                    .error(R.drawable.product_placeholder)
                    .into(binding.categoryImage)
        }

        if(category.lockForFreeUsers) {
            binding.categoryImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.premium_ring)

            // Locked categories always get the ring; the lock icon is added only when the user's
            // premium status cannot unlock them.
            if (!userPrefs.getUserPremium().canUnlockLockedCategories){
                binding.lock.visibility = View.VISIBLE
                binding.lock.setImageResource(R.drawable.ic_lock_ring)
            } else {
                binding.lock.visibility = View.GONE
            }
        }

        binding.root.setOnClickListener {
            // The URL is passed as it is and may be null or empty, since the check above only
            // decides whether to load it.
            listener.onCategoryClicked(category, category.logoUrl)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class Holder(val binding: ListitemBottomSheetProductCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Receives the tapped category together with its logo URL.
     */
    interface ProductCategoriesListener {
        fun onCategoryClicked(item: SectionProductCategory, categoryImageUrl: String?)
    }
}
