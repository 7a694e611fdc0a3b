/*
 * Shows a list of images, one per item, loading each URL with Picasso into a centre-cropped image
 * view. setData replaces the URL list and redraws every item, and onBindViewHolder loads the URL
 * at the bound position.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemImageViewpagerBinding

class HomeSectionViewPagerAdapter: RecyclerView.Adapter<HomeSectionViewPagerAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the URLs, so the item count always equals its size.
     */
    private val imageUrls = mutableListOf<String>()

    /**
     * Replaces all image URLs and notifies the whole data set as changed.
     */
    fun setData(imageUrls: List<String>) {
        this.imageUrls.clear()
        for (url in imageUrls) {
            this.imageUrls.add(url)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemImageViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionViewPagerAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemImageViewpagerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HomeSectionViewPagerAdapter.ViewHolder,
        position: Int
    ) {
        // fit() resizes the image to the view's measured bounds and centerCrop fills them,
        // cropping any overflow. The same placeholder shows while loading and when loading fails.
        // Loading into a recycled ImageView replaces Picasso's earlier request for that view.
        Picasso.get().load(imageUrls[position])
            .centerCrop().fit()
            .placeholder(R.drawable.home_screen_product_placeholder)
            .error(R.drawable.home_screen_product_placeholder)
            .into(holder.binding.image)
    }

    override fun getItemCount(): Int = imageUrls.size
}
