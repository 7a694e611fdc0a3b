/*
 * Binds the submitted-products layout: a FrameLayout root holding an error text, a RecyclerView, a
 * pull-to-refresh view with its frame, and an included shimmer placeholder. inflate builds the
 * layout and passes its root to bind. bind finds each required child by id in order and throws a
 * NullPointerException naming the first one that is absent. The shimmer child is wrapped in its
 * own nested binding, so its inner views are reached through shimmerView.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSubmittedProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * Holds the nested binding for the included shimmer layout, not the View itself; that binding's
   * root is the view found under shimmer_view.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  private FragmentSubmittedProductsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorText, @NonNull RecyclerView list, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.list = list;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_submitted_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable records each lookup before it runs, so a break leaves it pointing at the
    // first missing view for the error below.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.shimmer_view;
      // Found as a plain View and then handed to the nested binding's bind, which checks the
      // included layout's own children and can throw for one of its own ids.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      // The root is cast to FrameLayout only here, after every lookup, so a root of the wrong type
      // surfaces as a ClassCastException only when all children were found.
      return new FragmentSubmittedProductsBinding((FrameLayout) rootView, errorText, list, ptrLayout,
          pullToRefresh, binding_shimmerView);
    }
    // Converts the id left by the break into its resource name, so the exception names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
