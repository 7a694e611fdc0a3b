/*
 * Shows the user's badges, each row with its name and an image. Every row first shows a
 * placeholder. Picasso then loads a thumbnail, but only for earned badges that have a non-empty
 * thumbUrl. A tap hands the whole VMBadge to the listener rather than its position.
 */
package com.evderia.thinkdirtyapp.adapter.badges

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemBadgeBinding
import com.evderia.thinkdirtyapp.model.view.badge.VMBadge

class UserBadgesAdapter(
    private val listener: UserBadgesAdapterListener
) : RecyclerView.Adapter<UserBadgesAdapter.ViewHolder>() {

    private val badges = mutableListOf<VMBadge>()

    fun setData(badges: List<VMBadge>) {
        this.badges.clear()
        this.badges.addAll(badges)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemBadgeBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val badgesData = badges[position]
        // The badge object is captured at bind time, so the click reports that item even if the
        // position changes later.
        binding.root.setOnClickListener {
            listener.onBadgeSelected(badgesData)
        }
        // The placeholder is set before any load so that a recycled row drops the previous badge's
        // image. This matters when the current badge is unearned or has no thumbnail.
        binding.badgeImage.setImageResource(R.drawable.ic_user_badge_placeholder)
        // For example, an earned badge with an empty thumbUrl keeps the placeholder, and so does
        // an unearned badge with a thumbUrl.
        if (badgesData.earned && badgesData.thumbUrl.isNotEmpty()) {
            Picasso.get().load(badgesData.thumbUrl)
                .centerInside()
                .fit()
                .placeholder(R.drawable.ic_user_badge_placeholder)
                .error(R.drawable.ic_user_badge_placeholder)
                .into(binding.badgeImage)
        }

        binding.badgeName.text = badgesData.name
    }

    override fun getItemCount(): Int = badges.size

    class ViewHolder(val binding: ListitemBadgeBinding) : RecyclerView.ViewHolder(binding.root)

    interface UserBadgesAdapterListener {
        fun onBadgeSelected(badge: VMBadge)
    }
}
