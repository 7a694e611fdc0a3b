/*
 * Binds R.layout.activity_likes, whose root is a FrameLayout, to an object exposing its views and
 * two nested bindings, over shimmer_view and unregisteredProductLayout. inflate builds the tree
 * and hands it to bind, which finds the nine required children in order and throws on the first
 * absent one, so a returned instance never has a null field. The ids mix camelCase names such as
 * likesEmptyLayout with snake_case names such as pull_to_refresh, and each field is filled from
 * the id written for it in bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class ActivityLikesBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to FrameLayout, a tree whose root is any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout likesEmptyLayout;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final RecyclerView listLikesView;

  /**
   * The app's own PullToRefreshView, looked up and cast the same way as the platform views.
   */
  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final TextView textLikesEmpty1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested UnregisteredPopupBinding over the unregisteredProductLayout view, not the view itself.
   */
  @NonNull
  public final UnregisteredPopupBinding unregisteredProductLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityLikesBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout likesEmptyLayout, @NonNull LinearLayout likesLayout,
      @NonNull FrameLayout listLayout, @NonNull RecyclerView listLikesView,
      @NonNull PullToRefreshView pullToRefresh, @NonNull ViewShimmerVerticalProductListBinding shimmerView,
      @NonNull TextView textLikesEmpty1, @NonNull Toolbar toolbar,
      @NonNull UnregisteredPopupBinding unregisteredProductLayout) {
    this.rootView = rootView;
    this.likesEmptyLayout = likesEmptyLayout;
    this.likesLayout = likesLayout;
    this.listLayout = listLayout;
    this.listLikesView = listLikesView;
    this.pullToRefresh = pullToRefresh;
    this.shimmerView = shimmerView;
    this.textLikesEmpty1 = textLikesEmpty1;
    this.toolbar = toolbar;
    this.unregisteredProductLayout = unregisteredProductLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: with no parent, the returned root is detached and gets no parent-supplied
   * layout params.
   */
  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_likes, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this block is the only way to reach the throw below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.likesEmptyLayout;
      RelativeLayout likesEmptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (likesEmptyLayout == null) {
        break missingId;
      }

      id = R.id.likesLayout;
      LinearLayout likesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      FrameLayout listLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listLikesView;
      RecyclerView listLikesView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listLikesView == null) {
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

      id = R.id.textLikesEmpty1;
      TextView textLikesEmpty1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLikesEmpty1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unregisteredProductLayout;
      // Found as a plain View and passed to UnregisteredPopupBinding.bind, which can throw for a
      // view missing inside that sub-tree.
      View unregisteredProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredProductLayout == null) {
        break missingId;
      }
      UnregisteredPopupBinding binding_unregisteredProductLayout = UnregisteredPopupBinding.bind(unregisteredProductLayout);

      return new ActivityLikesBinding((FrameLayout) rootView, likesEmptyLayout, likesLayout,
          listLayout, listLikesView, pullToRefresh, binding_shimmerView, textLikesEmpty1, toolbar,
          binding_unregisteredProductLayout);
    }
    // id holds the failed lookup; for example, if pull_to_refresh is absent after the four earlier
    // ids were found, the message names pull_to_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
