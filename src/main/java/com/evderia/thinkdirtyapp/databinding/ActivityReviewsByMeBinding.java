/*
 * Inflates the reviews-by-me layout and binds its review list, pull-to-refresh view, empty-state
 * views, toolbar and an included shimmer layout. inflate builds the tree from
 * R.layout.activity_reviews_by_me and hands the root to bind. bind finds each child by id and
 * throws a NullPointerException naming the first missing one. The shimmer include is not held as a
 * plain view: bind finds its root and wraps it in a nested ViewShimmerReviewsBinding, so its
 * children are reached through shimmerView.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class ActivityReviewsByMeBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView emptyImage;

@NonNull
public final ConstraintLayout emptyLayout;

@NonNull
public final TextView emptyText;

@NonNull
public final PullToRefreshView pullToRefresh;

@NonNull
public final RecyclerView reviewsList;

/**
 * A nested binding for the included layout rather than a View; callers reach the include's
 * children through its fields.
 */
@NonNull
public final ViewShimmerReviewsBinding shimmerView;

@NonNull
public final Toolbar toolbar;

private ActivityReviewsByMeBinding(@NonNull final LinearLayout rootView,
    @NonNull final ImageView emptyImage, @NonNull final ConstraintLayout emptyLayout,
    @NonNull final TextView emptyText, @NonNull final PullToRefreshView pullToRefresh,
    @NonNull final RecyclerView reviewsList, @NonNull final ViewShimmerReviewsBinding shimmerView,
    @NonNull final Toolbar toolbar) {
  this.rootView = rootView;
  this.emptyImage = emptyImage;
  this.emptyLayout = emptyLayout;
  this.emptyText = emptyText;
  this.pullToRefresh = pullToRefresh;
  this.reviewsList = reviewsList;
  this.shimmerView = shimmerView;
  this.toolbar = toolbar;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityReviewsByMeBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityReviewsByMeBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // attachToRoot is false so the returned View is this layout's root, as bind requires, with
  // parent used only for layout params.
  final View root = inflater.inflate(R.layout.activity_reviews_by_me, parent, false);
  // Requires a non-null parent whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityReviewsByMeBinding bind(@NonNull final View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // Labeled block: a break carries the failing id to the throw below, and the return is reached
  // only when every lookup succeeded.
  missingId: {
    id = R.id.empty_image;
    final ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
    if (emptyImage == null) {
      break missingId;
    }

    id = R.id.empty_layout;
    final ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }

    id = R.id.empty_text;
    final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      break missingId;
    }

    id = R.id.pull_to_refresh;
    final PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (pullToRefresh == null) {
      break missingId;
    }

    id = R.id.reviews_list;
    final RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
    if (reviewsList == null) {
      break missingId;
    }

    id = R.id.shimmer_view;
    // Looked up as a plain View because the nested binding takes over its typing; only the include
    // root's presence is checked by this method.
    final View shimmerView = ViewBindings.findChildViewById(rootView, id);
    if (shimmerView == null) {
      break missingId;
    }
    // Any failure raised inside this nested bind comes from its own checks rather than the id
    // reported below, and it happens before the toolbar is looked up.
    final ViewShimmerReviewsBinding binding_shimmerView = ViewShimmerReviewsBinding.bind(shimmerView);

    id = R.id.toolbar;
    final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a LinearLayout; another root type throws
    // ClassCastException here.
    return new ActivityReviewsByMeBinding((LinearLayout) rootView, emptyImage, emptyLayout,
        emptyText, pullToRefresh, reviewsList, binding_shimmerView, toolbar);
  }
  // Reached only through a break; the resource name identifies which view the layout lacks.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
