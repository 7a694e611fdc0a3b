/*
 * Shows mailing lists as checkbox rows and records the ticked list ids in the public subscribedIds
 * list. setData seeds that list from each list's own subscribed flag, adding only ids not yet
 * present. onBindViewHolder reads subscribedIds to set each checkbox, and the checkbox listener
 * writes to it. The caller reads subscribedIds afterwards to learn the final choice.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemMailchimplistBinding;
import com.evderia.thinkdirtyapp.model.rest.users.UserMailchimpList;

import java.util.ArrayList;
import java.util.List;

/**
 * subscribedIds holds the lists the user has ticked and is read by the caller. It grows as data
 * is set and is never cleared by setData.
 */
public class UserMailChimpListAdapter extends RecyclerView.Adapter<UserMailChimpListAdapter.Holder> {
    public List<Long> subscribedIds = new ArrayList<>();
    private final List<UserMailchimpList> items = new ArrayList<>();

    public UserMailChimpListAdapter() { }

    public void setData(List<UserMailchimpList> data) {
        items.clear();
        items.addAll(data);
        for (UserMailchimpList list : data) {
            // The contains check keeps each id at most once, even when setData is called again
            // with the same lists.
            if (list.isSubscribed() && !subscribedIds.contains(list.getId())) {
                subscribedIds.add(list.getId());
            }
        }
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ListitemMailchimplistBinding mailchimplistBinding;

        public Holder(ListitemMailchimplistBinding mailchimplistBinding) {
            super(mailchimplistBinding.getRoot());
            this.mailchimplistBinding = mailchimplistBinding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemMailchimplistBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final UserMailchimpList list = items.get(position);
        holder.mailchimplistBinding.mailchimpTitle.setText(list.getName());

        // A recycled holder still carries the previous item's listener
        holder.mailchimplistBinding.mailChimpCheckbox.setOnCheckedChangeListener(null);
        // The checked state comes from subscribedIds rather than isSubscribed, so the user's ticks
        // survive scrolling and rebinds.
        holder.mailchimplistBinding.mailChimpCheckbox.setChecked(subscribedIds.contains(list.getId()));

        holder.mailchimplistBinding.mailChimpCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!subscribedIds.contains(list.getId())) {
                    subscribedIds.add(list.getId());
                }
            } else {
                // The id is a long value, so this removes by value rather than by index; removing
                // an id that is absent does nothing.
                subscribedIds.remove(list.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
