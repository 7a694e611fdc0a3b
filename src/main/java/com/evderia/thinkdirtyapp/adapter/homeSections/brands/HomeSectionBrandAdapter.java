/*
 * Shows a home-screen section of brands in a RecyclerView, as compact horizontal cards or as
 * full-width list rows depending on isLarge, with an optional trailing "View All" cell. Callers
 * pass a brand list through itemsToObject to cap it and append the marker, then hand the result to
 * setData. getItemViewType gives each entry a layout resource id, onCreateViewHolder turns that id
 * back into the matching holder, and onBindViewHolder fills it. Tapping a brand first reports its
 * id to the listener and then opens SectionBrandsActivity with a shared-element animation on the
 * logo; tapping "View All" only calls the listener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.brands;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.SectionBrandsActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemBrandsListBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemHomeBrandBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HomeSectionBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // */*/*/*/*/*/ STATIC VARS */*/*/*/*/*/
    public static Func1<List<HomeScreenSectionItem>, List<Object>> itemsToObject = list -> {
        // Caps the section at 20 brands. With 25 items the result holds items 0 to 19 and then one
        // ViewAll marker, 21 entries in all. With exactly 20 it holds all 20 and no marker. A null
        // list gives an empty list, so the section shows no rows.
        List<Object> objects = new ArrayList<>();
        if (list != null) {
            //if more than 20 brands, add a "View All" button
            if (list.size() > 20) {
                for (int i = 0; i < 20; i++) {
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

    /**
     * Holder for the "View All" cell; its button gets its click listener in onBindViewHolder.
     */
    public static class ViewAllHolder extends RecyclerView.ViewHolder {

        final ListitemViewAllBinding binding;

        public ViewAllHolder(ListitemViewAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {

        final ListitemHomeBrandBinding binding;

        public HorizontalViewHolder(ListitemHomeBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class VerticalViewHolder extends RecyclerView.ViewHolder {

        final ListitemBrandsListBinding binding;

        public VerticalViewHolder(ListitemBrandsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // */*/*/*/*/*/ ---------------- */*/*/*/*/*/
    // */*/*/*/*/*/ MEMBERS */*/*/*/*/*/
    private final Activity activity;
    /**
     * Set once at construction: true draws every brand with the list row layout, false with the
     * horizontal card layout; the "View All" cell looks the same either way.
     */
    private final boolean isLarge;
    /**
     * Brands and ViewAll markers in display order; setData replaces the whole content.
     */
    private final List<Object> data = new ArrayList<>();
    private final TdPrefs tdPrefs;
    private final SectionBrandListener listener;

    // */*/*/*/*/*/ CONSTRUCTOR */*/*/*/*/*/
    public HomeSectionBrandAdapter(TdPrefs tdPrefs, Activity activity, boolean isLarge, SectionBrandListener listener) {
        super();
        this.activity = activity;
        this.isLarge = isLarge;
        this.listener = listener;
        this.tdPrefs = tdPrefs;
    }

    /**
     * update data
     * @param list should have elements converted to HomeScreenSectionItem or ViewAll object
     */
    public void setData(List<Object> list){
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // have no effect here, then redraws every row. An entry of any other type makes
        // getItemViewType throw once that row is shown.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder can compare against them
     * directly. An entry that is neither a HomeScreenSectionItem nor a ViewAll throws
     * IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        final Object obj = data.get(position);
        if (obj instanceof HomeScreenSectionItem) {
            if (isLarge)
                return R.layout.listitem_brands_list;
            else
                return R.layout.listitem_home_brand;
        } else if (obj instanceof ViewAll) {
            return R.layout.listitem_view_all;
        } else {
            throw new IllegalStateException("unknown view type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == R.layout.listitem_view_all) {
            return new ViewAllHolder(ListitemViewAllBinding.inflate(inflater, parent, false));
        } else if (viewType == R.layout.listitem_home_brand) {
            return new HorizontalViewHolder(ListitemHomeBrandBinding.inflate(inflater, parent, false));
        }
        else {
            // Any type other than the two above gets the list row holder, which matches
            // listitem_brands_list, the only other type getItemViewType returns.
            return new VerticalViewHolder(ListitemBrandsListBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each branch follows the entry's view type, the same type onCreateViewHolder used to
        // build this holder, so the casts below match.
        if (getItemViewType(position) == R.layout.listitem_home_brand){
            final HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
            final HomeScreenSectionItem brand = (HomeScreenSectionItem) data.get(position);
            BrandsAdapterHelper.setupHorizontalList(viewHolder.binding, brand );

            // The listener is set again on each bind because holders are recycled; it captures the
            // brand at this position. The listener hears about the tap before the brand screen is
            // started.
            viewHolder.binding.rootView.setOnClickListener(v -> {
                listener.onSectionItemSelected(brand.getId());
                final Intent intent = new Intent(v.getContext(), SectionBrandsActivity.class);
                intent.putExtra("brand_id", brand.getId() );

                //transition animation
                final Bundle mBundle = new Bundle();
                // Pairs the logo view with the transition name from resources so the next screen
                // can animate it, and passes the logo URL as "transition_logo" next to "brand_id".
                // makeSceneTransitionAnimation needs the Activity given to the constructor.
                final Pair p = new Pair(viewHolder.binding.logo, activity.getResources().getString(R.string.brand_logo_transition) );
                mBundle.putString("transition_logo", brand.getLogoUrl() );
                intent.putExtras(mBundle);
                final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, p);

                v.getContext().startActivity(intent, options.toBundle());
            });

            // Horizontal cards take their width from the stored preference and wrap their height;
            // list rows keep the size set in their layout.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(tdPrefs.getHomeBrandsWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.binding.rootView.setLayoutParams(lp);

        } else if (getItemViewType(position) == R.layout.listitem_brands_list) {

            final VerticalViewHolder viewHolder = (VerticalViewHolder) holder;
            final HomeScreenSectionItem brand = (HomeScreenSectionItem) data.get(position);
            BrandsAdapterHelper.setupVerticalList(viewHolder.binding, brand );

            viewHolder.binding.rootView.setOnClickListener(v -> {

                listener.onSectionItemSelected(brand.getId());

                final Intent intent = new Intent(v.getContext(), SectionBrandsActivity.class);
                intent.putExtra("brand_id", brand.getId() );

                //transition animation
                final Bundle mBundle = new Bundle();
                final Pair p = new Pair(viewHolder.binding.logo, activity.getResources().getString(R.string.brand_logo_transition) );
                mBundle.putString("transition_logo", brand.getLogoUrl() );
                intent.putExtras(mBundle);
                final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, p);

                v.getContext().startActivity(intent, options.toBundle());

            });

        } else if (getItemViewType(position) == R.layout.listitem_view_all ){
            final ViewAllHolder viewHolder = (ViewAllHolder) holder;
            // Only notifies the listener; unlike a brand tap it starts no activity here.
            viewHolder.binding.viewAllButton.setOnClickListener( v-> listener.onViewAllPressed() );

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the host. onSectionItemSelected gets the tapped brand's id before the brand
     * screen opens, and onViewAllPressed gets the "View All" tap.
     */
    public interface SectionBrandListener {
        void onSectionItemSelected(long brandId);
        void onViewAllPressed();
    }
}
