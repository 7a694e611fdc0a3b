/*
 * Binds the view_shimmer_profile layout: a ShimmerFrameLayout root holding two LinearLayout blocks
 * and an ImageView, each exposed as a final field. inflate creates the tree and calls bind, which
 * looks up the three children in a fixed order and constructs the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the id that was not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evderia.thinkdirtyapp.R;

public final class ViewShimmerProfileBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout profileActivities;

  @NonNull
  public final LinearLayout profileDescription;

  @NonNull
  public final ImageView profileImage;

  private ViewShimmerProfileBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout profileActivities, @NonNull LinearLayout profileDescription,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.profileActivities = profileActivities;
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // bind still receives the ShimmerFrameLayout itself.
    View root = inflater.inflate(R.layout.view_shimmer_profile, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Order is activities, description, image; if profile_description and profile_image are both
      // absent, the message names profile_description.
      id = R.id.profile_activities;
      LinearLayout profileActivities = ViewBindings.findChildViewById(rootView, id);
      if (profileActivities == null) {
        break missingId;
      }

      id = R.id.profile_description;
      LinearLayout profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Each argument passed the null checks above, and the cast needs the layout's top element to
      // be a ShimmerFrameLayout.
      return new ViewShimmerProfileBinding((ShimmerFrameLayout) rootView, profileActivities,
          profileDescription, profileImage);
    }
    // Reached only by a break, so id is the lookup that returned null, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
