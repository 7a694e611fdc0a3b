/*
 * Lists personal notifications with an image, a message and a date, and highlights the ones not
 * yet read. setData replaces the list, and onBindViewHolder chooses the background from
 * hasBeenRead, loads the image, and shows the message and date only when they are present.
 * Clicking an unread row calls userPrefs.negateUnreadNotificationCount and clears the highlight at
 * once. Every click, read or unread, is then passed to the listener with the item and its
 * position.
 */
package com.evderia.thinkdirtyapp.adapter.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemNotificationBinding
import com.evderia.thinkdirtyapp.model.view.notifications.PersonalNotificationVM
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import java.text.SimpleDateFormat
import java.util.Locale

class PersonalNotificationsAdapter(
    private val userPrefs: UserPrefs,
    private val listener: PersonalNotificationsListener
) : RecyclerView.Adapter<PersonalNotificationsAdapter.ViewHolder>() {

    val data = mutableListOf<PersonalNotificationVM>()

    /**
     * Replaces all rows and redraws them; an empty list leaves the adapter with no rows.
     */
    fun setData(data: List<PersonalNotificationVM>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vm = data[position]
        val binding = holder.binding
        val context = binding.root.context

        // The item and position are captured when the row is bound. For an unread item, the
        // highlight is cleared right away instead of waiting for a rebind; read items go straight
        // to the listener.
        binding.root.setOnClickListener {
            if (!vm.hasBeenRead) {
                userPrefs.negateUnreadNotificationCount()
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tdTransparent
                    )
                )
            }

            listener.onNotificationSelected(vm, position)
        }

        if (vm.hasBeenRead) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.tdTransparent
                )
            )
        } else {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.tdUnreadNotification
                )
            )
        }

        // centerCrop with fit scales the image to the ImageView's size, and the product
        // placeholder is shown both while loading and when loading fails.
        Picasso.get().load(vm.imageUrl)
            .centerCrop()
            .fit()
            .placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_placeholder)
            .into(binding.image)

        // Both branches set the message state because recycled rows keep the text and visibility
        // from their previous item.
        if (vm.message.isNotEmpty()) {
            binding.messageText.text = vm.message
            binding.messageText.visibility = View.VISIBLE
        } else {
            binding.messageText.text = ""
            binding.messageText.visibility = View.GONE
        }

        // Formats as abbreviated month, two-digit day and four-digit year in the device locale; a
        // new formatter is built on every bind.
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val createdAt = vm.createdAt
        if (createdAt != null) {
            val dateStr = format.format(createdAt)
            binding.dateText.text = dateStr
            binding.dateText.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = data.size

    interface PersonalNotificationsListener {
        /**
         * Called on every row click, after the unread handling in the click listener.
         */
        fun onNotificationSelected(
            personalNotificationVM: PersonalNotificationVM,
            position: Int
        )
    }

    class ViewHolder(val binding: ListitemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
