/*
 * Binds the fragment_home layout: a main RecyclerView, a pull-to-refresh container pair, and two
 * nested bindings, one for an action tooltip and one for a home shimmer placeholder. Callers get
 * an instance either by inflating the layout through one of the two inflate methods or by calling
 * bind on a view tree they already hold. bind resolves the children in declaration order and wraps
 * each nested part in its own binding as soon as it is found. It returns a binding only when every
 * lookup and every nested bind succeeded.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final RecyclerView homeSectionMainList;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ViewShimmerHomeBinding shimmerView;

  /**
   * Private constructor; bind is its only caller, so both nested bindings are already fully
   * checked when they are stored here.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip,
      @NonNull RecyclerView homeSectionMainList, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull ViewShimmerHomeBinding shimmerView) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.homeSectionMainList = homeSectionMainList;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that attaching is done only by the explicit addView
    // below, driven by the caller's flag.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tooltip is searched first and bound at once, so an error inside the tooltip's own
      // layout surfaces before home_section_main_list or any later id is checked.
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      // As in each step, id is set before the search so that a break leaves it naming the view
      // that was not found.
      id = R.id.home_section_main_list;
      RecyclerView homeSectionMainList = ViewBindings.findChildViewById(rootView, id);
      if (homeSectionMainList == null) {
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
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The shimmer child gets its own binding, which can throw on its own missing views after
      // this layout's checks have passed.
      ViewShimmerHomeBinding binding_shimmerView = ViewShimmerHomeBinding.bind(shimmerView);

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_actionTooltip,
          homeSectionMainList, ptrLayout, pullToRefresh, binding_shimmerView);
    }
    // Builds the message from the resource name of the first missing id and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
