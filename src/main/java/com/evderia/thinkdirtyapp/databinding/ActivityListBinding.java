/*
 * Binds R.layout.activity_list, rooted at a LinearLayout, into an object holding its list,
 * pull-to-refresh and toolbar views plus nested bindings for empty_list and shimmer_view. inflate
 * creates the tree without letting the inflater attach it and passes it to bind. bind looks up
 * seven ids in order and throws naming the first missing one. The ids toolbar, toolbar_title,
 * shimmer_view and pull_to_refresh also appear in the other bindings, but each lookup searches
 * only the tree passed to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the empty_list sub-tree; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final EmptyListBinding emptyList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind constructs instances; the argument order matches its return statement.
   */
  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull EmptyListBinding emptyList,
      @NonNull RecyclerView list, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.list = list;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, even when
    // parent is given.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; success returns from
    // inside.
    missingId: {
      id = R.id.empty_list;
      // Kept as a plain View because only its nested binding is stored; EmptyListBinding.bind can
      // throw for a view missing inside it.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      EmptyListBinding binding_emptyList = EmptyListBinding.bind(emptyList);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      FrameLayout ptrLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = (PullToRefreshView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All seven children were found; rootView is cast here, so a root that is not a LinearLayout
      // throws ClassCastException even after every child was found.
      return new ActivityListBinding((LinearLayout) rootView, binding_emptyList, list, ptrLayout,
          pullToRefresh, binding_shimmerView, toolbar, toolbarTitle);
    }
    // id is the first lookup that failed; for example, a missing ptr_layout yields a message
    // naming id/ptr_layout, because empty_list and list matched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
