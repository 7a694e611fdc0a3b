/*
 * Wraps the fragment_history_scanned layout so callers reach its nine required views through typed
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an existing view tree to bind directly. bind
 * looks up every child in a fixed order and also wraps the shimmer placeholder in its own binding.
 * Only after that does it build the instance, so a constructed object never holds a missing view.
 * getRoot returns the same FrameLayout that bind received.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class FragmentHistoryScannedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView scannedList;

  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final TextView textScansEmpty1;

  @NonNull
  public final TextView textScansEmpty2;

  private FragmentHistoryScannedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout errorLayout,
      @NonNull LinearLayout historyLayout, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh, @NonNull RecyclerView scannedList,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView,
      @NonNull TextView textScansEmpty1, @NonNull TextView textScansEmpty2) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.errorLayout = errorLayout;
    this.historyLayout = historyLayout;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.scannedList = scannedList;
    this.shimmerView = shimmerView;
    this.textScansEmpty1 = textScansEmpty1;
    this.textScansEmpty2 = textScansEmpty2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryScannedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
    // no parent to build layout params from, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that fit the parent's type, while the actual attach step stays under the caller's flag
    // below.
    View root = inflater.inflate(R.layout.fragment_history_scanned, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryScannedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found, and later ids are never searched. Example:
    // emptyImage is found but errorLayout is absent, so id equals R.id.errorLayout and the
    // exception message names that resource.
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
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

      id = R.id.scanned_list;
      RecyclerView scannedList = ViewBindings.findChildViewById(rootView, id);
      if (scannedList == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // The shimmer placeholder is found as a plain View and then bound through its own binding,
      // which checks its own required children and can throw by itself before textScansEmpty1 is
      // ever looked up.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.textScansEmpty1;
      TextView textScansEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (textScansEmpty1 == null) {
        break missingId;
      }

      id = R.id.textScansEmpty2;
      TextView textScansEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (textScansEmpty2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a tree with a different root type passes
      // every child check and then fails with a ClassCastException.
      return new FragmentHistoryScannedBinding((FrameLayout) rootView, emptyImage, errorLayout,
          historyLayout, ptrLayout, pullToRefresh, scannedList, binding_shimmerView,
          textScansEmpty1, textScansEmpty2);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // a readable resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
