/*
 * Shows a home-screen section of assorted items in a RecyclerView, either as compact cards or,
 * when built as an expanded list, as full-width rows. The static itemsToObject function turns a
 * section's items into the mixed list that setData expects, because getItemViewType recognises
 * only HomeScreenSectionItem and ViewAll entries. The view type is a layout resource ID.
 * onCreateViewHolder uses it to build a holder, and onBindViewHolder uses it to fill that holder
 * through AssortedItemsAdapterHelper and to wire clicks. Item taps open
 * SectionAssortedItemsActivity for that item's id, and the ViewAll button reports to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.SectionAssortedItemsActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemAssortedItemListBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemHomeAssortedItemBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HomeSectionAssortedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the hosting screen. onSectionItemSelected is called with the item id only by
     * taps in the compact card layout, just before the detail screen starts. onViewAllPressed is
     * called by the ViewAll row's button.
     */
    public interface HomeSectionAssortedItemListener {
        void onSectionItemSelected(long id);
        void onViewAllPressed();
    }

    /**
     * Converts section items into adapter rows. A list over 20 keeps its first 20 items and gains
     * a trailing ViewAll marker, so 25 items give 21 rows. A list of 20 or fewer is copied as it
     * is with no marker, and null yields an empty list.
     */
    public static Func1<List<HomeScreenSectionItem>, List<Object>> itemsToObject = input -> {
        List<Object> items = new ArrayList<>();
        if (input != null) {
            if (input.size() > 20) {
                for (int i = 0; i < 20; i ++) {
                    items.add(input.get(i));
                }
                items.add(new ViewAll());
            } else {
                items.addAll(input);
            }
        }
        return items;
    };

    /**
     * Marker object placed last by itemsToObject. It carries no data and only selects the view-all
     * layout.
     */
    private static class ViewAll {

    }

    /**
     * The adapter's own row list, refilled by setData. Because the rows are copied in, later
     * changes to the caller's list do not alter what is shown.
     */
    private final List<Object> data = new ArrayList<>();
    /**
     * Needed to build the shared-element transition and to read the transition name from
     * resources.
     */
    private final Activity activity;
    private final HomeSectionAssortedItemListener listener;
    /**
     * Fixed at construction. It chooses between row and card layouts for every item, in both
     * getItemViewType and onCreateViewHolder.
     */
    private final Boolean isExpandedList;
    private final TdPrefs tdPrefs;

    public HomeSectionAssortedItemAdapter(Activity activity, boolean isExpandedList, TdPrefs tdPrefs, HomeSectionAssortedItemListener listener) {
        this.activity = activity;
        this.tdPrefs = tdPrefs;
        this.listener = listener;
        this.isExpandedList = isExpandedList;
    }

    /**
     * Replaces all rows and triggers a full rebind. The list should come from itemsToObject, since
     * any other element type makes getItemViewType throw.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a layout resource ID as the view type. Any row that is neither a section item nor a
     * ViewAll marker throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof HomeScreenSectionItem) {
            if (isExpandedList) {
                return R.layout.listitem_assorted_item_list;
            } else {
                return R.layout.listitem_home_assorted_item;
            }
        } else if (item instanceof ViewAll) {
            return R.layout.listitem_view_all;
        }

        throw new IllegalStateException("unknown view type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == R.layout.listitem_view_all) {
            ListitemViewAllBinding binding = ListitemViewAllBinding.inflate(layoutInflater, parent, false);
            return new ViewAllHolder(binding);
        } else {
            // For item types, the holder class is chosen from isExpandedList rather than from
            // viewType. This matches the cast in onBindViewHolder because getItemViewType derived
            // the type from the same flag.
            if (isExpandedList) {
                ListitemAssortedItemListBinding binding = ListitemAssortedItemListBinding.inflate(layoutInflater, parent, false);
                return new VerticalViewHolder(binding);
            } else {
                ListitemHomeAssortedItemBinding binding = ListitemHomeAssortedItemBinding.inflate(layoutInflater, parent, false);
                return new HorizontalViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.listitem_assorted_item_list) {

            // Expanded rows open the detail screen directly and do not notify the listener.
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            final HomeScreenSectionItem data = (HomeScreenSectionItem) this.data.get(position);

            AssortedItemsAdapterHelper.setupVerticalList(verticalViewHolder, data, tdPrefs);
            verticalViewHolder.verticalAssortedItemBinding.rootView.setOnClickListener(v -> {
                final Intent intent = new Intent(v.getContext(), SectionAssortedItemsActivity.class);
                intent.putExtra("assorted_item_id", data.getId());

                Bundle bundle = new Bundle();
                // With a thumbnail URL, the logo view is shared into the next screen under the
                // transition name from resources, and the URL travels as the transition_logo
                // extra. Without one, the activity starts with no shared-element animation.
                if (!StringUtil.isNullOrEmpty(data.getThumbnailImageUrl())) {
                    Pair<View, String> pair = new Pair<>(verticalViewHolder.verticalAssortedItemBinding.logo, activity.getResources().getString(R.string.assorted_logo_transition));
                    bundle.putString("transition_logo", data.getThumbnailImageUrl());
                    intent.putExtras(bundle);

                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
                    v.getContext().startActivity(intent, options.toBundle());
                } else {
                    v.getContext().startActivity(intent);
                }
            });

        } else if (getItemViewType(position) == R.layout.listitem_home_assorted_item) {

            HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
            final HomeScreenSectionItem data = (HomeScreenSectionItem) this.data.get(position);

            AssortedItemsAdapterHelper.setupHorizontalList(horizontalViewHolder, data, tdPrefs);
            horizontalViewHolder.itemView.setOnClickListener(v -> {
                // The listener is told first. The same detail launch used by the expanded layout
                // then runs.
                listener.onSectionItemSelected(data.getId());
                final Intent intent = new Intent(v.getContext(), SectionAssortedItemsActivity.class);
                intent.putExtra("assorted_item_id", data.getId());

                Bundle bundle = new Bundle();
                if (!StringUtil.isNullOrEmpty(data.getThumbnailImageUrl())) {
                    Pair<View, String> pair = new Pair<>(horizontalViewHolder.horizontalAssortedItemBinding.logo, activity.getResources().getString(R.string.assorted_logo_transition));
                    bundle.putString("transition_logo", data.getThumbnailImageUrl());
                    intent.putExtras(bundle);

                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
                    v.getContext().startActivity(intent, options.toBundle());
                } else {
                    v.getContext().startActivity(intent);
                }
            });

            // Each card gets the width returned by TdPrefs.getHomeBrandsWidth and wraps its
            // content vertically, so all cards in the strip share one width.
            ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(tdPrefs.getHomeBrandsWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            horizontalViewHolder.horizontalAssortedItemBinding.rootView.setLayoutParams(layout);

        } else if (getItemViewType(position) == R.layout.listitem_view_all) {

            ViewAllHolder viewAllHolder = (ViewAllHolder) holder;
            // The adapter starts no screen here; the listener decides what view-all does.
            viewAllHolder.viewAllBinding.viewAllButton.setOnClickListener(v -> listener.onViewAllPressed());

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each holder keeps its generated binding so bind code can reach the views directly.
     */
    static class ViewAllHolder extends RecyclerView.ViewHolder {
        final ListitemViewAllBinding viewAllBinding;

        public ViewAllHolder(ListitemViewAllBinding viewAll) {
            super(viewAll.getRoot());
            viewAllBinding = viewAll;
        }
    }

    static class VerticalViewHolder extends RecyclerView.ViewHolder {
        final ListitemAssortedItemListBinding verticalAssortedItemBinding;

        public VerticalViewHolder(ListitemAssortedItemListBinding verticalAssortedItemBinding) {
            super(verticalAssortedItemBinding.getRoot());
            this.verticalAssortedItemBinding = verticalAssortedItemBinding;
        }
    }

    static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        final ListitemHomeAssortedItemBinding horizontalAssortedItemBinding;

        public HorizontalViewHolder(ListitemHomeAssortedItemBinding horizontalAssortedItemBinding) {
            super(horizontalAssortedItemBinding.getRoot());
            this.horizontalAssortedItemBinding = horizontalAssortedItemBinding;
        }
    }
}
