/*
 * Binds the navigation_view layout, a ConstraintLayout root holding three Lottie animation views
 * and two image views. Both inflate methods build the tree and end in bind. bind finds history,
 * home, list, profile and scan in that order. It builds the instance only when all five exist, and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evderia.thinkdirtyapp.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * history, home and list are LottieAnimationView while profile and scan are ImageView; each
   * lookup assigns to its declared type, so a view of another class under these ids throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView history;

  @NonNull
  public final LottieAnimationView home;

  @NonNull
  public final LottieAnimationView list;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ImageView scan;

  private NavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView history, @NonNull LottieAnimationView home,
      @NonNull LottieAnimationView list, @NonNull ImageView profile, @NonNull ImageView scan) {
    this.rootView = rootView;
    this.history = history;
    this.home = home;
    this.list = list;
    this.profile = profile;
    this.scan = scan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for the root;
    // attaching is done below.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Any break leaves this block with id set to the lookup that failed and goes to the throw.
    missingId: {
      id = R.id.history;
      LottieAnimationView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.home;
      LottieAnimationView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.list;
      LottieAnimationView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new NavigationViewBinding((ConstraintLayout) rootView, history, home, list, profile,
          scan);
    }
    // Example: if history and home are found but list is missing, id is R.id.list and the message
    // names list; profile and scan are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
