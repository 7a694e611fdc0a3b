/*
 * Shows section titles, push-notification categories and mail-list subscriptions together in one
 * RecyclerView, choosing each row's layout by the runtime class of its item. setData replaces the
 * whole list and redraws it. getItemViewType maps each item class to a view-type int, and
 * onCreateViewHolder turns that int into either a title row or a shared switch row.
 * onBindViewHolder fills the row and wires its switch to the listener, passing a NotificationType
 * so the listener knows which kind of id it receives.
 */
package com.evderia.thinkdirtyapp.adapter.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemNotificationCategoriesBinding
import com.evderia.thinkdirtyapp.databinding.ListitemNotificationTitleBinding
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpList
import com.evderia.thinkdirtyapp.model.view.notifications.NotificationCategoryTitle

class NotificationSettingsAdapter(
    private val listener: NotificationSettingsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view-type ints are what getItemViewType returns and what both onCreateViewHolder and
     * onBindViewHolder match on. Categories and mail lists share one layout, but they keep
     * separate types so binding can choose the right cast and NotificationType.
     */
    private var titleViewType = 0
    private val notificationCategoryViewType = 1
    private val mailChimpViewType = 2
    /**
     * Mixed list in which only NotificationCategoryTitle, NotificationCategory and MailChimpList
     * entries can be shown. Any other class throws IllegalStateException as soon as RecyclerView
     * asks for its view type.
     */
    private val data = mutableListOf<Any>()

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the passed list
     * do not affect the rows. An empty input clears every row.
     */
    fun setData(data: List<Any>) {
        this.data.clear()

        for (index in data.indices) {
            this.data.add(data[index])
        }
        notifyDataSetChanged()
    }

    /**
     * For example, a list of [title, category, mail list] yields the view types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data[position] is NotificationCategoryTitle -> titleViewType
            data[position] is NotificationCategory -> notificationCategoryViewType
            data[position] is MailChimpList -> mailChimpViewType
            else -> throw IllegalStateException("View Type not supported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch that does not throw assigns the holder before the return below.
        lateinit var viewHolder: RecyclerView.ViewHolder

        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            titleViewType -> {
                val binding = ListitemNotificationTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                viewHolder = TitleViewHolder(binding)
            }

            // Both switch-row types inflate the same binding into NotificationCategoryViewHolder,
            // so binding either one casts to that holder.
            notificationCategoryViewType, mailChimpViewType -> {
                val binding = ListitemNotificationCategoriesBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                viewHolder = NotificationCategoryViewHolder(binding)
            }

            else -> throw IllegalStateException("View Type not supported")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item, so the holder cast below matches the layout that
        // onCreateViewHolder built for the same type.
        val viewType = getItemViewType(position)
        when (viewType) {
            titleViewType -> {
                val binding = (holder as TitleViewHolder).binding
                val title = data[position] as NotificationCategoryTitle

                binding.title.text = title.title
            }

            notificationCategoryViewType -> {
                val binding = (holder as NotificationCategoryViewHolder).binding
                val category = data[position] as NotificationCategory

                binding.categoryDesc.text = category.description
                // A recycled switch still holds the previous item's listener; it is removed before
                // isChecked so setting the bound state calls no onSelect, then set for this item.
                binding.notificationSwitch.setOnCheckedChangeListener(null)
                binding.notificationSwitch.isChecked = category.subscribed
                // Toggling reports the category's id with the Notification type and the switch's
                // new state.
                binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                    listener.onSelect(NotificationType.Notification, category.id!!, isChecked)
                }
            }

            mailChimpViewType -> {
                val binding = (holder as NotificationCategoryViewHolder).binding
                val mailChimp = data[position] as MailChimpList

                binding.categoryDesc.text = mailChimp.name
                binding.notificationSwitch.setOnCheckedChangeListener(null)
                binding.notificationSwitch.isChecked = mailChimp.isSubscribed
                // The Email type tells the listener that this id belongs to a mail list rather
                // than to a notification category.
                binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                    listener.onSelect(NotificationType.Email, mailChimp.id, isChecked)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Tells onSelect which kind of item was toggled.
     */
    enum class NotificationType {
        Notification,
        Email
    }

    interface NotificationSettingsAdapterListener {
        /**
         * Called only for user toggles, because each bind removes the old listener before
         * restoring the checked state.
         */
        fun onSelect(notificationType: NotificationType, id: Long, subscribed: Boolean)
    }

    class TitleViewHolder(val binding: ListitemNotificationTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NotificationCategoryViewHolder(val binding: ListitemNotificationCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
