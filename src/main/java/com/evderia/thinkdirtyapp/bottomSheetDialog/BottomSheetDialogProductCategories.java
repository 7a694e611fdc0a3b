/*
 * Shows a bottom sheet that lists product categories and reports the user's choice to the caller.
 * The caller passes the category list and a CategorySelectedListener through the constructor.
 * onCreateView injects UserPrefs, hands the list and the prefs to a ProductCategoriesSearchAdapter
 * and wires the clear button. Category taps come back from the adapter through onCategoryClicked,
 * which forwards them to the caller's listener. Both the tap path and the clear path then dismiss
 * the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.adapter.ProductCategoriesSearchAdapter;
import com.evderia.thinkdirtyapp.databinding.BottomSheetProductCategoriesBinding;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.inject.Inject;

public class BottomSheetDialogProductCategories extends BottomSheetDialogFragment implements ProductCategoriesSearchAdapter.ProductCategoriesListener {

    /**
     * Tag for showing and finding the sheet in a fragment manager; it equals the simple class
     * name.
     */
    public static final String TAG = BottomSheetDialogProductCategories.class.getSimpleName();

    /**
     * Filled by the environment subcomponent inside onCreateView, so it is null before the view is
     * created.
     */
    @Inject
    UserPrefs userPrefs;

    /**
     * Callback to the caller; one of its methods runs for each user action, just before the sheet
     * dismisses itself.
     */
    public interface CategorySelectedListener {

        void onCategoryClicked (V4_Category_Item v4_productCategory, String productCategorySlug);

        void onCategoryCleared ();

    }

    /**
     * Held only in fields set by the constructor, so they are not restored if the system recreates
     * the fragment; a recreated sheet closes itself.
     */
    private final List<V4_Category_Item> v4_category_items;
    private final CategorySelectedListener listener;
    private BottomSheetProductCategoriesBinding binding;

    public BottomSheetDialogProductCategories (List<V4_Category_Item> v4_category_items,
                                               CategorySelectedListener listener) {
        this.v4_category_items = v4_category_items;
        this.listener = listener;
    }

    /**
     * No-argument constructor the system uses to recreate the fragment; it leaves the list and
     * listener null, which onCreate checks.
     */
    public BottomSheetDialogProductCategories () {
        this(null, null);
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a listener no choice could be reported, so the sheet closes at once.
        if (listener == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView (@NotNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {

        binding = BottomSheetProductCategoriesBinding.inflate(inflater, container, false);

        final View root = binding.getRoot();

        // Injection must come before the adapter is built, because userPrefs is passed into it on
        // the next line.
        ApplicationEvdeRia.getApp(root.getContext()).getEnvironmentSubComponent().inject(this);
        final ProductCategoriesSearchAdapter adapter = new ProductCategoriesSearchAdapter(getContext(), userPrefs, this);
        binding.categoriesRecyclerView.setAdapter(adapter);
        adapter.setData(v4_category_items);

        // Clearing reports onCategoryCleared instead of a category and then closes the sheet.
        binding.clearCategorySelection.setOnClickListener(view -> {
            listener.onCategoryCleared();
            dismiss();
        });

        return root;
    }

    /**
     * Adapter callback: the second string is passed through unchanged as the listener's slug
     * argument, then the sheet closes so only one choice is reported.
     */
    @Override
    public void onCategoryClicked(
            V4_Category_Item v4CategoryItem,
            String imageUrl) {
        listener.onCategoryClicked(v4CategoryItem, imageUrl);
        dismiss();
    }

    @Override
    public void onDestroyView () {
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }

}
