/*
 * Binds the bottom_sheet_search_filter layout to typed fields for its fourteen children. These are
 * six FragmentContainerViews, two Buttons, two TextViews, a plain View, and three included rows
 * that are each wrapped in their own ListitemFilterCategoriesBinding. inflate inflates the layout
 * and passes the root to bind. bind checks the ids in a fixed order, binds each included row as
 * soon as its view is found, and throws for the first id that is missing. The LinearLayout root
 * and every field are fixed once the constructor runs.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class BottomSheetSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container view is held here; nothing in this class adds fragments to it or looks them
   * up.
   */
  @NonNull
  public final FragmentContainerView accreditationFragment;

  @NonNull
  public final Button apply;

  @NonNull
  public final FragmentContainerView awardsFragment;

  /**
   * Typed as a nested binding rather than a View: bind wraps the view found under R.id.brands with
   * ListitemFilterCategoriesBinding.bind, so callers reach that row's children through this
   * object.
   */
  @NonNull
  public final ListitemFilterCategoriesBinding brands;

  /**
   * Same shape as brands, built from the view under R.id.categories.
   */
  @NonNull
  public final ListitemFilterCategoriesBinding categories;

  /**
   * Same shape as brands, built from the view under R.id.certifiers.
   */
  @NonNull
  public final ListitemFilterCategoriesBinding certifiers;

  @NonNull
  public final FragmentContainerView dirtyMeterFragment;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final FragmentContainerView ingredientPrefFragment;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pullTab;

  @NonNull
  public final Button reset;

  @NonNull
  public final FragmentContainerView sortByFragment;

  @NonNull
  public final TextView sortFilterTitle;

  @NonNull
  public final FragmentContainerView userRatingFragment;

  private BottomSheetSearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView accreditationFragment, @NonNull Button apply,
      @NonNull FragmentContainerView awardsFragment, @NonNull ListitemFilterCategoriesBinding brands,
      @NonNull ListitemFilterCategoriesBinding categories,
      @NonNull ListitemFilterCategoriesBinding certifiers,
      @NonNull FragmentContainerView dirtyMeterFragment, @NonNull TextView filterCount,
      @NonNull FragmentContainerView ingredientPrefFragment, @NonNull View pullTab,
      @NonNull Button reset, @NonNull FragmentContainerView sortByFragment,
      @NonNull TextView sortFilterTitle, @NonNull FragmentContainerView userRatingFragment) {
    this.rootView = rootView;
    this.accreditationFragment = accreditationFragment;
    this.apply = apply;
    this.awardsFragment = awardsFragment;
    this.brands = brands;
    this.categories = categories;
    this.certifiers = certifiers;
    this.dirtyMeterFragment = dirtyMeterFragment;
    this.filterCount = filterCount;
    this.ingredientPrefFragment = ingredientPrefFragment;
    this.pullTab = pullTab;
    this.reset = reset;
    this.sortByFragment = sortByFragment;
    this.sortFilterTitle = sortFilterTitle;
    this.userRatingFragment = userRatingFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a given parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_search_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view; if
    // apply is absent, id stays R.id.apply and the twelve ids after it are skipped.
    missingId: {
      id = R.id.accreditation_fragment;
      FragmentContainerView accreditationFragment = ViewBindings.findChildViewById(rootView, id);
      if (accreditationFragment == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.awards_fragment;
      FragmentContainerView awardsFragment = ViewBindings.findChildViewById(rootView, id);
      if (awardsFragment == null) {
        break missingId;
      }

      id = R.id.brands;
      View brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup succeeds, so any exception it raises
      // propagates from here before the remaining ids in this method are checked.
      ListitemFilterCategoriesBinding brandsBinding = ListitemFilterCategoriesBinding.bind(brands);

      id = R.id.categories;
      View categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }
      // Bound in the same way as brands, between the brands and certifiers lookups.
      ListitemFilterCategoriesBinding categoriesBinding = ListitemFilterCategoriesBinding.bind(categories);

      id = R.id.certifiers;
      View certifiers = ViewBindings.findChildViewById(rootView, id);
      if (certifiers == null) {
        break missingId;
      }
      // The last of the three nested bindings; the lookups after it are all plain views.
      ListitemFilterCategoriesBinding certifiersBinding = ListitemFilterCategoriesBinding.bind(certifiers);

      id = R.id.dirty_meter_fragment;
      FragmentContainerView dirtyMeterFragment = ViewBindings.findChildViewById(rootView, id);
      if (dirtyMeterFragment == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.ingredient_pref_fragment;
      FragmentContainerView ingredientPrefFragment = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefFragment == null) {
        break missingId;
      }

      id = R.id.pull_tab;
      View pullTab = ViewBindings.findChildViewById(rootView, id);
      if (pullTab == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sort_by_fragment;
      FragmentContainerView sortByFragment = ViewBindings.findChildViewById(rootView, id);
      if (sortByFragment == null) {
        break missingId;
      }

      id = R.id.sort_filter_title;
      TextView sortFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterTitle == null) {
        break missingId;
      }

      id = R.id.user_rating_fragment;
      FragmentContainerView userRatingFragment = ViewBindings.findChildViewById(rootView, id);
      if (userRatingFragment == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups and the three nested binds succeeded; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetSearchFilterBinding((LinearLayout) rootView, accreditationFragment,
          apply, awardsFragment, brandsBinding, categoriesBinding, certifiersBinding,
          dirtyMeterFragment, filterCount, ingredientPrefFragment, pullTab, reset, sortByFragment,
          sortFilterTitle, userRatingFragment);
    }
    // getResourceName maps the saved id to a name such as package:id/apply, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
