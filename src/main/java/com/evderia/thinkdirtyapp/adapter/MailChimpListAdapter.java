/*
 * Shows mailing lists as rows with a title and a checkbox. Toggling a checkbox writes the new
 * state into that row's MailchimpList through setSubscribed, so the public items list holds the
 * user's choices for whoever reads it later. setData replaces all rows and triggers a full redraw.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemMailChimpBinding;
import com.evderia.thinkdirtyapp.model.rest.users.MailchimpList;

import java.util.ArrayList;
import java.util.List;

public class MailChimpListAdapter extends RecyclerView.Adapter<MailChimpListAdapter.Holder> {

    /**
     * Public, and its elements change whenever a checkbox is toggled; read it to collect the
     * current subscription choices.
     */
    public final List<MailchimpList> items = new ArrayList<>();

    public MailChimpListAdapter() {
    }

    /**
     * Copies the references into items. The MailchimpList objects are shared with the caller, so
     * checkbox toggles also change the caller's objects.
     */
    public void setData(List<MailchimpList> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemMailChimpBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MailchimpList mailChimpList = items.get(position);
        holder.mailChimpBinding.mailchimpTitle.setText(mailChimpList.getName());
        // The old listener is cleared and the checkbox is set from the item before the new listener
        // is attached, so a recycled row shows this item's check state.
        holder.mailChimpBinding.mailChimpCheckbox.setOnCheckedChangeListener(null);
        holder.mailChimpBinding.mailChimpCheckbox.setChecked(mailChimpList.isSubscribed());
        holder.mailChimpBinding.mailChimpCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> mailChimpList.setSubscribed(isChecked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ListitemMailChimpBinding mailChimpBinding;

        public Holder(ListitemMailChimpBinding itemView) {
            super(itemView.getRoot());
            mailChimpBinding = itemView;
        }
    }
}
