/*
 * Renders a mixed settings list of section titles, push-notification categories and email lists,
 * with one view type per item class. getItemViewType maps each item to a type by its class.
 * onCreateViewHolder inflates a title row for titles and a shared switch row for both other kinds,
 * and onBindViewHolder casts each item back by that same type. Switch changes are not written into
 * the items. They are reported to the listener with a NotificationType that tells push categories
 * apart from email lists, plus the item's id.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemNotificationCategoriesBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemNotificationTitleBinding;
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory;
import com.evderia.thinkdirtyapp.model.rest.users.MailchimpList;
import com.evderia.thinkdirtyapp.model.view.NotificationCategoryTitle;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final NotificationSettingsAdapterListener listener;
    /**
     * Holds NotificationCategoryTitle, NotificationCategory and MailchimpList items in display
     * order. Any other class throws IllegalStateException as soon as RecyclerView asks for its
     * view type.
     */
    private final List<Object> data = new ArrayList<>();

    public NotificationSettingsAdapter(NotificationSettingsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given references and redraws everything. The argument must not be null.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Categories and email lists share one layout but keep separate type ids. That lets the bind
     * step pick the right cast and the right NotificationType.
     */
    private final int VIEW_TYPE_TITLE = 0;
    private final int VIEW_TYPE_NOTIFICATION_CATEGORY = 1;
    private final int VIEW_TYPE_MAIL_CHIMP = 2;

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, and an object that matches none of the three classes throws.
        if (data.get(position) instanceof NotificationCategoryTitle)
            return VIEW_TYPE_TITLE;
        else if (data.get(position) instanceof NotificationCategory)
            return VIEW_TYPE_NOTIFICATION_CATEGORY;
        else if (data.get(position) instanceof MailchimpList)
            return VIEW_TYPE_MAIL_CHIMP;
        else
            throw new IllegalStateException("Data not supported by this view holder");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both switch-row types inflate the categories layout, so either holder can be reused for
        // either kind of item.
        if (viewType == VIEW_TYPE_TITLE)
            return new NotificationTitleViewHolder(ListitemNotificationTitleBinding.inflate(inflater, parent, false));
        else if (viewType == VIEW_TYPE_NOTIFICATION_CATEGORY || viewType == VIEW_TYPE_MAIL_CHIMP)
            return new NotificationCategoryViewHolder(ListitemNotificationCategoriesBinding.inflate(inflater, parent, false));
        else
            throw new IllegalStateException("Data not supported by this view holder");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch calls getItemViewType again for the same position. The holder cast is valid
        // only because onCreateViewHolder built this holder for the same type.
        if (getItemViewType(position) == VIEW_TYPE_TITLE) {
            ListitemNotificationTitleBinding binding = ((NotificationTitleViewHolder) holder).binding;
            NotificationCategoryTitle categoryTitle = (NotificationCategoryTitle) data.get(position);
            binding.title.setText(categoryTitle.getTitle());
        } else if (getItemViewType(position) == VIEW_TYPE_NOTIFICATION_CATEGORY) {
            ListitemNotificationCategoriesBinding binding = ((NotificationCategoryViewHolder) holder).binding;
            NotificationCategory category = (NotificationCategory) data.get(position);
            binding.categoryDesc.setText(category.getDescription());
            // Detach the recycled holder's listener so restoring the state doesn't report a change
            binding.notificationSwitch.setOnCheckedChangeListener(null);
            // The switch is restored from the item on every bind, and the new state is not stored
            // back into it. Recording a change is up to the listener.
            binding.notificationSwitch.setChecked(category.getSubscribed());
            binding.notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                listener.onSelect(NotificationType.Notification, category.getId(), isChecked);
            });
        } else if (getItemViewType(position) == VIEW_TYPE_MAIL_CHIMP) {
            ListitemNotificationCategoriesBinding binding = ((NotificationCategoryViewHolder) holder).binding;
            MailchimpList list = (MailchimpList) data.get(position);
            binding.categoryDesc.setText(list.getName());
            // Same detach, set, reattach order as the category branch, so restoring the state
            // fires no callback.
            binding.notificationSwitch.setOnCheckedChangeListener(null);
            binding.notificationSwitch.setChecked(list.isSubscribed());
            binding.notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                listener.onSelect(NotificationType.Email, list.getId(), isChecked);
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Tells the listener which kind of row changed: Notification for push categories, Email for
     * mailing lists.
     */
    public enum NotificationType {
        Notification, Email,
    }

    public interface NotificationSettingsAdapterListener {
        /**
         * categoryId holds a notification category id or a mailing list id, depending on
         * notificationType.
         */
        void onSelect(NotificationType notificationType, Long categoryId, boolean isChecked);
    }

    public static class NotificationTitleViewHolder extends RecyclerView.ViewHolder {

        final ListitemNotificationTitleBinding binding;

        public NotificationTitleViewHolder(ListitemNotificationTitleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public static class NotificationCategoryViewHolder extends RecyclerView.ViewHolder {

        final ListitemNotificationCategoriesBinding binding;

        public NotificationCategoryViewHolder(ListitemNotificationCategoriesBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
