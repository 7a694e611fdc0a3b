/*
 * Shows a home-screen section of assorted item boxes in a RecyclerView, as horizontal cards or as
 * expanded list rows depending on isExpandedList, with an optional trailing "View All" cell.
 * Callers pass the items through itemsToObject, which caps the count and appends the marker, and
 * then hand the result to setData. getItemViewType maps each entry to a layout resource id,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Tapping a box
 * reports its id to the listener and opens SectionSmallAssortedItemsActivity; tapping "View All"
 * only calls the listener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.SectionSmallAssortedItemsActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemSmallAssortedItemBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemSmallAssortedItemListBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HomeSectionSmallAssortedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // */*/*/*/*/*/ STATIC VARS */*/*/*/*/*/
    public static Func1<List<HomeScreenSectionItem>, List<Object>> itemsToObject = list -> {
        // Caps the section at 11 boxes. With 15 items the result holds items 0 to 10 and then one
        // ViewAll marker, 12 entries in all. With exactly 11 it holds all 11 and no marker. A null
        // list gives an empty list.
        List<Object> objects = new ArrayList<>();
        if (list != null) {
            //if more than 11, add a "View All" button
            if (list.size() > 11) {
                for (int i = 0; i < 11; i++) {
                    objects.add(list.get(i));
                }
                objects.add(new ViewAll());
            }
            else
                objects.addAll(list);
        }
        return objects;
    };

    //used as a flag to recognize that the user wants to see all items
    private static class ViewAll {}

    // */*/*/*/*/*/ HOLDER */*/*/*/*/*/
    static class ViewAllHolder extends RecyclerView.ViewHolder {

        final ListitemViewAllBinding viewAllBinding;

        public ViewAllHolder(ListitemViewAllBinding viewAllBinding) {
            super(viewAllBinding.getRoot());
            this.viewAllBinding = viewAllBinding;
        }
    }

    static class HorizontalViewHolder extends RecyclerView.ViewHolder {

        final ListitemSmallAssortedItemBinding smallAssortedItemBinding;

        public HorizontalViewHolder(ListitemSmallAssortedItemBinding smallAssortedItemBinding) {
            super(smallAssortedItemBinding.getRoot());
            this.smallAssortedItemBinding = smallAssortedItemBinding;
        }
    }

    static class VerticalViewHolder extends RecyclerView.ViewHolder {
        final ListitemSmallAssortedItemListBinding smallAssortedItemListBinding;

        public VerticalViewHolder(ListitemSmallAssortedItemListBinding smallAssortedItemListBinding) {
            super(smallAssortedItemListBinding.getRoot());
            this.smallAssortedItemListBinding = smallAssortedItemListBinding;
        }
    }

    // */*/*/*/*/*/ ---------------- */*/*/*/*/*/
    // */*/*/*/*/*/ MEMBERS */*/*/*/*/*/
    private final Boolean isExpandedList;
    /**
     * Boxes and ViewAll markers in display order; setData replaces the whole content.
     */
    private final List<Object> data = new ArrayList<>();
    private final TdPrefs tdPrefs;
    private final HomeSectionSmallAssortedItemListener listener;

    // */*/*/*/*/*/ CONSTRUCTOR */*/*/*/*/*/
    public HomeSectionSmallAssortedItemsAdapter(TdPrefs tdPrefs, boolean isExpandedList, HomeSectionSmallAssortedItemListener listener) {
        // isExpandedList is fixed here for the adapter's lifetime: true gives list rows, false
        // gives horizontal cards.
        super();
        this.listener = listener;
        this.isExpandedList = isExpandedList;
        this.tdPrefs = tdPrefs;
    }

    /**
     * update data
     * @param list should have elements converted to HomeScreenSectionItem or ViewAll object
     */
    public void setData(List<Object> list){
        data.clear();
        // Copies the entries into the adapter's own list and redraws every row. Only
        // HomeScreenSectionItem and ViewAll entries are accepted when rows are shown; any other
        // type makes getItemViewType throw.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Layout resource ids double as view types so onCreateViewHolder can compare them directly. An
     * unknown entry type throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = data.get(position);
        if (obj instanceof HomeScreenSectionItem) {
            if (isExpandedList)
                return R.layout.listitem_small_assorted_item_list;
            else
                return R.layout.listitem_small_assorted_item;
        } else if (obj instanceof ViewAll) {
            return R.layout.listitem_view_all;
        } else {
            throw new IllegalStateException("unknown view type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == R.layout.listitem_view_all) {
            return new ViewAllHolder(ListitemViewAllBinding.inflate(inflater, parent, false));
        } else if (viewType == R.layout.listitem_small_assorted_item) {
            return new HorizontalViewHolder(ListitemSmallAssortedItemBinding.inflate(inflater, parent, false));
        }
        else {
            // Any remaining type gets the expanded list holder, which matches
            // listitem_small_assorted_item_list, the last type getItemViewType can return.
            return new VerticalViewHolder(ListitemSmallAssortedItemListBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The branch uses the same view type that created this holder, so the casts match the
        // holder and the entry.
        if (getItemViewType(position) == R.layout.listitem_small_assorted_item){
            HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
            final HomeScreenSectionItem assortedItemBox = (HomeScreenSectionItem) data.get(position);
            SmallAssortedItemsAdapterHelper.setupHorizontalList(viewHolder.smallAssortedItemBinding, assortedItemBox );

            // Set again on each bind because holders are recycled. The listener is told first,
            // then the box screen starts with the id under "beauty_box_id" and no transition
            // animation.
            viewHolder.itemView.setOnClickListener(v -> {
                listener.onSectionItemSelected(assortedItemBox.getId() );
                final Intent intent = new Intent(v.getContext(), SectionSmallAssortedItemsActivity.class);
                intent.putExtra("beauty_box_id", assortedItemBox.getId() );
                v.getContext().startActivity(intent);
            });

            // Horizontal cards take their width from the stored preference and wrap their height;
            // expanded rows keep the size set in their layout.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(tdPrefs.getHomeBadgesWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.smallAssortedItemBinding.rootView.setLayoutParams(lp);

        } else if (getItemViewType(position) == R.layout.listitem_small_assorted_item_list) {

            VerticalViewHolder viewHolder = (VerticalViewHolder) holder;
            HomeScreenSectionItem assortedItemBox = (HomeScreenSectionItem) data.get(position);
            SmallAssortedItemsAdapterHelper.setupVerticalList(viewHolder.smallAssortedItemListBinding, assortedItemBox );

            viewHolder.itemView.setOnClickListener(v -> {
                listener.onSectionItemSelected(assortedItemBox.getId() );

                final Intent intent = new Intent(v.getContext(), SectionSmallAssortedItemsActivity.class);
                intent.putExtra("beauty_box_id", assortedItemBox.getId() );
                v.getContext().startActivity(intent);
            });

        } else if (getItemViewType(position) == R.layout.listitem_view_all ){
            final ViewAllHolder viewHolder = (ViewAllHolder) holder;
            // Only notifies the listener; the host decides what "View All" opens.
            viewHolder.viewAllBinding.viewAllButton.setOnClickListener( v-> listener.onViewAllPressed() );

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the host. onSectionItemSelected receives the tapped box's id before its
     * screen opens, and onViewAllPressed receives the "View All" tap.
     */
    public interface HomeSectionSmallAssortedItemListener {
        void onSectionItemSelected(long brandId);
        void onViewAllPressed();
    }

}
