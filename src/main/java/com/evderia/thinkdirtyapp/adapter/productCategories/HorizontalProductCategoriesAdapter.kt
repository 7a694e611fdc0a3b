/*
 * Shows product categories as a strip whose item width comes from TdPrefs. setData copies the list
 * and redraws everything. Each bind resets the reused row, fills in the name and placeholder,
 * marks categories locked for free users with a ring and, when the user's premium status cannot
 * unlock them, a lock icon, and then loads the logo with Picasso. The binding last bound at
 * position 0 is kept so callers can reach that view, and taps go to HomeAdapterListener.
 */
package com.evderia.thinkdirtyapp.adapter.productCategories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemProductCategoryBinding
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class HorizontalProductCategoriesAdapter(private val tdPrefs: TdPrefs,
                                         private val userPrefs: UserPrefs,
                                         private val listener: HomeAdapter.HomeAdapterListener
)
    : RecyclerView.Adapter<HorizontalProductCategoriesAdapter.Holder>() {

    /**
     * Updated only when position 0 is bound, so it holds whichever binding last showed the first
     * category, and it is null before any bind.
     */
    private var firstItemBinding: ListitemProductCategoryBinding? = null

    private val data: MutableList<SectionProductCategory> = mutableListOf()

    /**
     * Replaces the categories with the given list and redraws the whole list.
     */
    fun setData(data: List<SectionProductCategory>) {
        this.data.clear()

        for (index in data.indices) {
            val item = data[index]

            this.data.add(item)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null until the first item has been bound at least once.
     */
    fun getFirstCategoryView(): View? {
        return firstItemBinding?.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListitemProductCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val category = data[position]

        val binding = holder.productCategoryBinding

        if (position == 0) {
            firstItemBinding = binding
        }

        binding.categoryName.text = category.name
        binding.categoryImage.setImageResource(R.drawable.product_placeholder)

        // Every row gets the same stored width with content height, whatever size the layout
        // declares.
        val params = LinearLayout.LayoutParams(tdPrefs.getProductCategoriesWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.categoryLayout.layoutParams = params
        // Rows are reused, so the ring and the lock are cleared first; otherwise a row that once
        // showed a locked category would keep them.
        binding.categoryImage.background = null
        binding.lock.visibility = View.GONE

        if (category.lockForFreeUsers) {
            binding.categoryImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.premium_ring)

            // The premium ring marks every locked category, but the lock icon appears only when
            // the user's premium status cannot unlock locked categories.
            if (!userPrefs.getUserPremium().canUnlockLockedCategories) {
                binding.lock.visibility = View.VISIBLE
                binding.lock.setImageResource(R.drawable.ic_lock_ring)

            } else {
                binding.lock.visibility = View.GONE
            }
        }
        // A null or empty URL keeps the placeholder that was set above. Otherwise Picasso shows
        // the placeholder while loading and again if the load fails.
        if (!category.logoUrl.isNullOrEmpty()) {
            Picasso.get().load(category.logoUrl)
                    .placeholder(R.drawable.product_placeholder)
                    .centerInside()
                    .fit()
                    .error(R.drawable.product_placeholder)
                    .into(binding.categoryImage)
        }

        // The listener captures the category bound now, so a reused row reports its current item.
        binding.root.setOnClickListener {
            listener.onCategoryClicked(category)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class Holder(val productCategoryBinding: ListitemProductCategoryBinding) : RecyclerView.ViewHolder(productCategoryBinding.root)
}
