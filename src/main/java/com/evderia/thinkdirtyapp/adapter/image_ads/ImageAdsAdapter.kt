/*
 * Shows a list of image ads in a RecyclerView, loading each ad's picture with Picasso and passing
 * taps on it to the listener with that ad's link. setData swaps in a new list and rebinds every
 * item. Until setData runs, the list holds one ImageAd built from two nulls, so one item is shown.
 */
package com.evderia.thinkdirtyapp.adapter.image_ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemImageAdViewpagerBinding
import com.evderia.thinkdirtyapp.model.rest.brand.ImageAd

class ImageAdsAdapter(private val listener: ImageAdListener) :
    RecyclerView.Adapter<ImageAdsAdapter.ViewHolder>() {

    /**
     * Starts with one entry so getItemCount is 1 before any data arrives.
     */
    private val imageAds: MutableList<ImageAd> =
        mutableListOf(ImageAd(null, null))

    /**
     * Replaces the list and notifies the whole data set as changed.
     */
    fun setData(imageAds: List<ImageAd>) {
        // Clears before copying, so the starting entry is dropped, and an empty input leaves zero
        // items.
        this.imageAds.clear()
        for (i in imageAds.indices) {
            this.imageAds.add(imageAds[i])
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemImageAdViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ListitemImageAdViewpagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val imageAd = imageAds[position]
            val imageUrl = imageAd.imageUrl
            val adUrl = imageAd.url

            // Picasso is only asked to load a non-empty URL. The same placeholder drawable shows
            // while loading and on failure. centerCrop with fit scales the picture to the view's
            // size.
            if (!imageUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(imageAds[position].imageUrl)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.home_screen_product_placeholder)
                    .error(R.drawable.home_screen_product_placeholder)
                    .into(image)
            }

            // A click listener is set only when the ad has a non-empty link, so the listener is
            // never given null or an empty string.
            if (!adUrl.isNullOrEmpty()) {
                image.setOnClickListener {
                    listener.onImageAdSelected(adUrl)
                }
            }
        }
    }

    override fun getItemCount() = imageAds.size

    /**
     * Image Ad Listener.
     */
    interface ImageAdListener {
        fun onImageAdSelected(adUrl: String)
    }
}
