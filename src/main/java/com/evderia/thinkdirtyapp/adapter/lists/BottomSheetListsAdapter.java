/*
 * Shows the Lists a user can pick in a RecyclerView and tracks which ids are selected as rows are
 * tapped. The caller passes the starting ids to the constructor and the rows through setData. Each
 * tap flips that row's id in subscribedListIds, reports the whole id list through
 * ListAdapterListener and redraws just that row. Row binding reads the same id list to decide
 * whether the checkmark and highlighted icon background show, so the click handler and the binding
 * share that one list.
 */
package com.evderia.thinkdirtyapp.adapter.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemListBinding;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists adapter
 */

public class BottomSheetListsAdapter extends RecyclerView.Adapter<BottomSheetListsAdapter.ViewHolder> {
    private final ListAdapterListener listAdapterListener;
    /**
     * Rows in display order; the position in onBindViewHolder indexes straight into this list.
     */
    private final List<Lists> listsData = new ArrayList<>();
    // list of subscribed Lists
    private final List<Long> subscribedListIds = new ArrayList<>();

    /**
     * The ids are copied into the adapter's own list, so taps never change the list the caller
     * passed in.
     */
    public BottomSheetListsAdapter(List<Long> subscribedListIds, ListAdapterListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
        this.subscribedListIds.clear();
        this.subscribedListIds.addAll(subscribedListIds);
    }

    /**
     * Replaces every row and redraws the whole list; the selected ids are kept, so a row whose id
     * was already selected shows checked again.
     */
    public void setData(List<Lists> listsData) {
        this.listsData.clear();
        this.listsData.addAll(listsData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemListBinding listitemListBinding = ListitemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(listitemListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Lists lists = listsData.get(position);

        ListitemListBinding listitemListBinding = holder.listitemListBinding;

        Context context = listitemListBinding.getRoot().getContext();

        listitemListBinding.productsCount.setVisibility(View.VISIBLE);

        listitemListBinding.getRoot().setOnClickListener(view -> {
            // Toggles by id: a tap on an unselected row adds its getId, and a second tap on the
            // same row removes it.
            if (!subscribedListIds.contains(lists.getId())) {
                // add to selected lists
                subscribedListIds.add(lists.getId());
            } else {
                // remove from selected lists
                subscribedListIds.remove(lists.getId());
            }
            // The listener gets the adapter's own list object, not a copy, so the list it holds
            // keeps changing with later taps.
            listAdapterListener.onListsSelected(subscribedListIds);
            // Only this row is rebound, which reruns the checkmark test below against the updated
            // ids.
            notifyItemChanged(position);
        });

        // The icon is picked from getListId, not from the getId used for selection: 0, 1 and 2 get
        // their fixed icons, and any other value, e.g. 7, gets the custom list icon.
        if (lists.getListId() == 0) {
            listitemListBinding.listImage.setImageResource(R.drawable.ic_list_bathroom_shelf);
        } else if (lists.getListId() == 1) {
            listitemListBinding.listImage.setImageResource(R.drawable.ic_list_dirty_products);
        } else if (lists.getListId() == 2) {
            listitemListBinding.listImage.setImageResource(R.drawable.ic_list_clean_products);
        } else {
            listitemListBinding.listImage.setImageResource(R.drawable.ic_list_custom_list);
        }

        // remove check mark and reset image background
        listitemListBinding.listCheckmark.setVisibility(View.GONE);
        // The checkmark and the off background are reset first because a recycled row may still
        // show the state of the list it held before.
        listitemListBinding.listImage.setBackground(ContextCompat.getDrawable(context, R.drawable.list_icon_rounded_corner_background_off));

        // check if the current list is added to the subscribed lists ids
        if (subscribedListIds.contains(lists.getId())) {
            // add rounded corner background to image
            listitemListBinding.listImage.setBackground(ContextCompat.getDrawable(context, R.drawable.list_icon_rounded_corner_background_on));
            // show check mark
            listitemListBinding.listCheckmark.setVisibility(View.VISIBLE);
        }

        listitemListBinding.listTitle.setText(lists.getName());
        // For example, a count of 3 shows as "3 Products"; the suffix is fixed text, not a string
        // resource.
        String productsCount = lists.getProductsCount() + " Products";
        listitemListBinding.productsCount.setText(productsCount);
    }

    @Override
    public int getItemCount() {
        return listsData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListitemListBinding listitemListBinding;

        public ViewHolder(ListitemListBinding listitemListBinding) {
            super(listitemListBinding.getRoot());
            this.listitemListBinding = listitemListBinding;
        }
    }

    public interface ListAdapterListener {
        /**
         * Called every time a list is selected or deselected
         * @param subscribedListIds list containing the new user's subscribed lists
         */
        void onListsSelected(List<Long> subscribedListIds);
    }
}
