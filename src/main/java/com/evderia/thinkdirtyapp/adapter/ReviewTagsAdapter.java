/*
 * Shows review tags as checkable chips and lets the user pick at most three, with a running count
 * in a caption TextView. setAvailableReviewTagsData supplies the tags. setSelectedReviewTagsData
 * supplies the tags and count from an earlier review, and rows matching those tags are turned on
 * when bound, if the adapter was made with userReviewed true. Choices are kept in selectedTags,
 * keyed by tag id, which callers read through getSelectedTags; currentCount is changed by clicks
 * and shown as "n/3".
 */
package com.evderia.thinkdirtyapp.adapter;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemReviewtagsBinding;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewTag;

import java.util.ArrayList;
import java.util.List;

public class ReviewTagsAdapter extends RecyclerView.Adapter<ReviewTagsAdapter.Holder> {

    private final List<ReviewTag> availableReviewTagItems = new ArrayList<>();
    /**
     * Maps tag id to chosen state; unchecking stores false rather than removing the key, so
     * callers must read the value, not just test for the key.
     */
    private final SparseBooleanArray selectedTags = new SparseBooleanArray();
    private final List<ReviewTag> selectedReviewTags = new ArrayList<>();
    private final TextView tagsCount;
    private final boolean userReviewed;
    private final int max_selectable_tags = 3;
    /**
     * Number of tags chosen now; it starts at the count given to setSelectedReviewTagsData and
     * moves by one per accepted click, and clicks never take it below zero.
     */
    private int currentCount;

    public ReviewTagsAdapter(TextView tagsCount, boolean userReviewed) {
        this.tagsCount = tagsCount;
        this.userReviewed = userReviewed;
    }


    public void setAvailableReviewTagsData(List<ReviewTag> data) {
        availableReviewTagItems.clear();
        availableReviewTagItems.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectedReviewTagsData(List<ReviewTag> data, int count) {
        selectedReviewTags.clear();
        selectedReviewTags.addAll(data);
        currentCount = count;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map itself, so later clicks change what the caller holds.
     */
    public SparseBooleanArray getSelectedTags() {
        return selectedTags;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemReviewtagsBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ReviewTag reviewTag = availableReviewTagItems.get(position);

        holder.reviewtagsBinding.reviewTag.setText(reviewTag.getName());
        holder.reviewtagsBinding.reviewTag.setTextOn(reviewTag.getName());
        holder.reviewtagsBinding.reviewTag.setTextOff(reviewTag.getName());
        // Set first because recycled chips keep their checked state from an earlier row; tags
        // already chosen in this adapter stay checked.
        final boolean chosen = selectedTags.get(reviewTag.getId());
        holder.reviewtagsBinding.reviewTag.setChecked(chosen);
        if (chosen) {
            holder.reviewtagsBinding.reviewTag.setTextColor(ContextCompat.getColor
                    (holder.reviewtagsBinding.getRoot().getContext(), R.color.tdBlack));
        }

        // Only restores an earlier review with one to three tags. Matching rows are checked and
        // recorded in selectedTags; currentCount is not raised here and stays whatever
        // setSelectedReviewTagsData set.
        if (userReviewed && selectedReviewTags.size() > 0 & selectedReviewTags.size() <= max_selectable_tags) {
            for (int i = 0; i < selectedReviewTags.size(); i++) {
                if (reviewTag.getId().equals(selectedReviewTags.get(i).getId())) {
                    if (!holder.reviewtagsBinding.reviewTag.isChecked()) {
                        holder.reviewtagsBinding.reviewTag.setChecked(true);
                        holder.reviewtagsBinding.reviewTag.setTextColor(ContextCompat.getColor
                                (holder.reviewtagsBinding.getRoot().getContext(), R.color.tdBlack));
                    }
                    selectedTags.put(reviewTag.getId(), true);
                }
            }
        }

        // By the time this runs the chip has already toggled, so isChecked is the new state.
        // Example: with currentCount 3, checking a fourth tag unchecks it again and shows a toast;
        // with 2, the count becomes 3 and the tag is stored as chosen. Unchecking lowers the count
        // only when it is above zero, and the caption is rewritten after every click.
        holder.reviewtagsBinding.reviewTag.setOnClickListener(v -> {
            if (holder.reviewtagsBinding.reviewTag.isChecked()) {
                if (currentCount == max_selectable_tags) {
                    holder.reviewtagsBinding.reviewTag.setChecked(false);
                    Toast.makeText(v.getContext(), "Select up to 3 tags", Toast.LENGTH_SHORT).show();
                } else {
                    currentCount++;

                    holder.reviewtagsBinding.reviewTag.setTextColor(ContextCompat.getColor
                            (holder.reviewtagsBinding.getRoot().getContext(), R.color.tdBlack));
                    selectedTags.put(reviewTag.getId(), true);
                }

            } else if (currentCount > 0) {
                holder.reviewtagsBinding.reviewTag.setTextColor(ContextCompat.getColor
                        (holder.reviewtagsBinding.getRoot().getContext(), R.color.tdLightGray));
                currentCount--;
                selectedTags.put(reviewTag.getId(), false);
            }
            String text = "What do you like about it? (" + currentCount + "/3)";
            tagsCount.setText(text);
        });

    }

    @Override
    public int getItemCount() {
        return availableReviewTagItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ListitemReviewtagsBinding reviewtagsBinding;

        public Holder(ListitemReviewtagsBinding reviewtagsBinding) {
            super(reviewtagsBinding.getRoot());
            this.reviewtagsBinding = reviewtagsBinding;
        }
    }
}
