/*
 * Holds typed references to the views of the activity_search layout, so callers can reach them
 * without looking each one up again. An instance comes from inflate, which builds the view tree
 * from R.layout.activity_search and passes it to bind, or from bind called directly on an existing
 * tree. bind looks up nineteen child views by ID in a fixed order and wraps the shimmer_view
 * subtree in its own ViewShimmerVerticalProductListBinding. If any ID is not found, bind throws a
 * NullPointerException that names the first missing ID. The stored references never change after
 * construction.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

/**
 * Use the static factory methods to create a new instance of
 * this class.
 */
@SuppressWarnings("unchecked")
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This is the LinearLayout that was passed to bind. It is reached only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTextView;

  @NonNull
  public final ImageView filterActive;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView imageSearchEmpty;

  @NonNull
  public final LinearLayout ingredientLayout;

  @NonNull
  public final TextView ingredientTextView;

  @NonNull
  public final TextView keywordTextView;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final TextView resultsCount;

  @NonNull
  public final ConstraintLayout resultsFilterLayout;

  @NonNull
  public final ImageView scanView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView searchResultsText;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds a nested binding that ViewShimmerVerticalProductListBinding.bind built over the view
   * with ID shimmer_view, not that view itself.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final TextView shopByCategoryMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found. It only stores the references.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTextView,
      @NonNull ImageView filterActive, @NonNull TextView filterButton,
      @NonNull ImageView imageSearchEmpty, @NonNull LinearLayout ingredientLayout,
      @NonNull TextView ingredientTextView, @NonNull TextView keywordTextView,
      @NonNull FrameLayout ptrLayout, @NonNull PullToRefreshView pullToRefresh,
      @NonNull TextView resultsCount, @NonNull ConstraintLayout resultsFilterLayout,
      @NonNull ImageView scanView, @NonNull RecyclerView searchRecyclerView,
      @NonNull TextView searchResultsText, @NonNull SearchView searchView,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView,
      @NonNull TextView shopByCategoryMenu, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.barcodeTextView = barcodeTextView;
    this.filterActive = filterActive;
    this.filterButton = filterButton;
    this.imageSearchEmpty = imageSearchEmpty;
    this.ingredientLayout = ingredientLayout;
    this.ingredientTextView = ingredientTextView;
    this.keywordTextView = keywordTextView;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.resultsCount = resultsCount;
    this.resultsFilterLayout = resultsFilterLayout;
    this.scanView = scanView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResultsText = searchResultsText;
    this.searchView = searchView;
    this.shimmerView = shimmerView;
    this.shopByCategoryMenu = shopByCategoryMenu;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and gets no LayoutParams from
   * a container. The caller must place the root itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent, while parent still supplies LayoutParams. Attaching is done below
    // instead, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each step writes the ID before looking it up. After any break, id therefore holds the first
    // ID, in the order listed here, that was not found.
    int id;
    // Labeled block: a missing view breaks out to the throw that follows it. Reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.barcodeTextView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextView barcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextView == null) {
        break missingId;
      }

      id = R.id.filter_active;
      ImageView filterActive = ViewBindings.findChildViewById(rootView, id);
      if (filterActive == null) {
        break missingId;
      }

      id = R.id.filter_button;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.imageSearchEmpty;
      ImageView imageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ingredientLayout;
      LinearLayout ingredientLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientLayout == null) {
        break missingId;
      }

      id = R.id.ingredientTextView;
      TextView ingredientTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientTextView == null) {
        break missingId;
      }

      id = R.id.keywordTextView;
      TextView keywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      FrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.results_count;
      TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
      if (resultsCount == null) {
        break missingId;
      }

      id = R.id.results_filter_layout;
      ConstraintLayout resultsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsFilterLayout == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ImageView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultsText;
      TextView searchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsText == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The shimmer_view subtree is bound as a whole sub-binding. Its own bind may throw for a
      // view missing inside it before the lookups below run.
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.shop_by_category_menu;
      TextView shopByCategoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (shopByCategoryMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree with another root type fails here with a
      // ClassCastException even though every ID was found.
      return new ActivitySearchBinding((LinearLayout) rootView, barcodeTextView, filterActive,
          filterButton, imageSearchEmpty, ingredientLayout, ingredientTextView, keywordTextView,
          ptrLayout, pullToRefresh, resultsCount, resultsFilterLayout, scanView, searchRecyclerView,
          searchResultsText, searchView, binding_shimmerView, shopByCategoryMenu, toolbar,
          toolbarTitle);
    }
    // getResourceName returns the full resource name, so a missing barcodeTextView is reported in
    // the form package:id/barcodeTextView rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to detect a layout that lacks a required view must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
