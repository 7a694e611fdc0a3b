/*
 * Shows a list of badges, each row with a name and an image that Picasso loads from the nested
 * image URL or else from imageUrl. setData replaces the whole list and redraws every row. A tap on
 * a row passes that row's position to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.badges

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemEarnedBadgeBinding
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge

class NewBadgeAdapter(
    private val listener: NewBadgeAdapterListener
) : RecyclerView.Adapter<NewBadgeAdapter.ViewHolder>() {

    private val newBadges = mutableListOf<NewBadge>()

    /**
     * Copies the given items into the adapter's own list. notifyDataSetChanged then rebinds every
     * row, because no per-item diff is computed.
     */
    fun setData(newBadges: List<NewBadge>) {
        this.newBadges.clear()
        this.newBadges.addAll(newBadges)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemEarnedBadgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        with(newBadges[position]) {
            binding.badgeName.text = name
            // image.url takes priority. imageUrl is used only when image is null or its url is
            // null or empty. If both are empty, no load is started.
            if (image?.url.isNullOrEmpty().not()) {
                Picasso.get().load(image?.url).fit()
                    .placeholder(R.drawable.ic_user_badge_placeholder)
                    .error(R.drawable.ic_user_badge_placeholder)
                    .into(binding.badgeImage)
            } else if (imageUrl.isNullOrEmpty().not()) {
                Picasso.get().load(this.imageUrl).fit()
                    .placeholder(R.drawable.ic_user_badge_placeholder)
                    .error(R.drawable.ic_user_badge_placeholder)
                    .into(binding.badgeImage)
            }
            // The position is captured when the row is bound, so the listener gets an index into
            // the list as it was last set.
            binding.root.setOnClickListener {
                listener.onBadgeSelect(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return newBadges.size
    }

    class ViewHolder(val binding: ListitemEarnedBadgeBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface NewBadgeAdapterListener {
        fun onBadgeSelect(pos: Int)
    }
}
