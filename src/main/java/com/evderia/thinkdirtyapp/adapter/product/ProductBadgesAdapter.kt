/*
 * Shows a product's badges as circular images, one row per item, with taps passed to the listener.
 * setData copies the caller's items into the adapter's own list and rebinds everything. Each bind
 * loads the image URL with Picasso, using a placeholder picked by badge type.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgeItemBinding
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform

class ProductBadgesAdapter(private val listener: ProductBadgesListener) : RecyclerView.Adapter<ProductBadgesAdapter.ViewHolder>() {
    private val data: MutableList<BadgeItem> = mutableListOf()

    /**
     * Clears and refills the private list rather than keeping the caller's list, so later changes
     * to that list show only after another setData call; notifyDataSetChanged then rebinds every
     * row.
     */
    fun setData(data: List<BadgeItem>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Award badges fall back to the awards drawable and every other type to the certifier
        // drawable. The same drawable also serves as the error image, so a failed load looks like
        // a load still in progress.
        val placeholderImage = if (data[position].badgeType == BadgeItem.BadgeType.Award) {
            R.drawable.ic_awards_placeholder
        } else {
            R.drawable.ic_certifier_placeholder
        }

        Picasso.get()
            .load(data[position].imageUrl)
            .transform(CircleTransform())
            .centerInside()
            .placeholder(placeholderImage)
            .error(placeholderImage)
            .fit()
            .into(binding.badgeImage)

        // The listener receives the item at the position bound here, read when the tap happens.
        binding.root.setOnClickListener {
            listener.onBadgePressed(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemProductBadgeItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    interface ProductBadgesListener {
        fun onBadgePressed(badgeItem: BadgeItem)
    }
}
