/*
 * Shows one header row for a badge section, filling a headline and a description from the
 * HomeScreenSectionBadge passed to setData. The adapter always reports one item, so the row exists
 * before data arrives. Binding fills it only once data is non-null, and each text view stays
 * hidden when its string is null or empty.
 */
package com.evderia.thinkdirtyapp.adapter.sectionBadges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemSectionBadgeHeaderBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge;
import com.evderia.thinkdirtyapp.util.StringUtil;

public class SectionBadgesHeaderAdapter extends RecyclerView.Adapter<SectionBadgesHeaderAdapter.HeaderHolder> {
    private HomeScreenSectionBadge homeScreenSectionBadge;

    /**
     * Replaces the section and redraws the row. Passing null leaves the views as last bound,
     * because onBindViewHolder skips all work when the field is null.
     */
    public void setData(HomeScreenSectionBadge homeScreenSectionBadge){
        this.homeScreenSectionBadge = homeScreenSectionBadge;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListitemSectionBadgeHeaderBinding listitemSectionBadgeHeaderBinding = ListitemSectionBadgeHeaderBinding.inflate(inflater, parent, false);
        return new HeaderHolder(listitemSectionBadgeHeaderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        if(homeScreenSectionBadge != null){
            ListitemSectionBadgeHeaderBinding sectionBadgeHeaderBinding = holder.sectionBadgeHeaderBinding;
            // Both views are hidden first because holders are recycled; without this, a headline
            // from an earlier bind would stay visible when the new data has none.
            sectionBadgeHeaderBinding.headline.setVisibility(View.GONE);
            sectionBadgeHeaderBinding.description.setVisibility(View.GONE);

            if(!StringUtil.isNullOrEmpty(homeScreenSectionBadge.getHeadline())){
                sectionBadgeHeaderBinding.headline.setText(homeScreenSectionBadge.getHeadline());
                sectionBadgeHeaderBinding.headline.setVisibility(View.VISIBLE);
            }
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBadge.getDescription())){
                sectionBadgeHeaderBinding.description.setText(homeScreenSectionBadge.getDescription());
                sectionBadgeHeaderBinding.description.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so this adapter always contributes exactly one header row, whether or not
        // setData has been called.
        return 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListitemSectionBadgeHeaderBinding sectionBadgeHeaderBinding;

        public HeaderHolder(@NonNull ListitemSectionBadgeHeaderBinding binding) {
            super(binding.getRoot());
            sectionBadgeHeaderBinding = binding;
        }
    }
}
