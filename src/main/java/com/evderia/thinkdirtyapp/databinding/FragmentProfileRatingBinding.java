/*
 * Holds typed references to the views of the fragment_profile_rating layout under a RelativeLayout
 * root. The inflate overloads build the tree and delegate to bind. Bind finds six children by ID
 * and passes them to the private constructor, throwing with the resource name of the first missing
 * one.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentProfileRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentProfileRatingContainer;

  @NonNull
  public final Button imageShareButton;

  /**
   * Typed as Button, so the view under this ID must be a Button or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button profileRatingShelfImage;

  @NonNull
  public final TextView profileRatingShelftext1;

  @NonNull
  public final TextView profileRatingShelftext2;

  /**
   * Typed as plain View, so any widget under R.id.view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private FragmentProfileRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentProfileRatingContainer, @NonNull Button imageShareButton,
      @NonNull Button profileRatingShelfImage, @NonNull TextView profileRatingShelftext1,
      @NonNull TextView profileRatingShelftext2, @NonNull View view1) {
    this.rootView = rootView;
    this.fragmentProfileRatingContainer = fragmentProfileRatingContainer;
    this.imageShareButton = imageShareButton;
    this.profileRatingShelfImage = profileRatingShelfImage;
    this.profileRatingShelftext1 = profileRatingShelftext1;
    this.profileRatingShelftext2 = profileRatingShelftext2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentProfileRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root instead of parent; parent, if
    // present, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_rating, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // missing. For example, with the container and imageShareButton present but
    // profileRatingShelfImage absent, the exception reports profileRatingShelfImage.
    missingId: {
      id = R.id.fragmentProfileRatingContainer;
      LinearLayout fragmentProfileRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRatingContainer == null) {
        break missingId;
      }

      id = R.id.imageShareButton;
      Button imageShareButton = ViewBindings.findChildViewById(rootView, id);
      if (imageShareButton == null) {
        break missingId;
      }

      id = R.id.profileRatingShelfImage;
      Button profileRatingShelfImage = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingShelfImage == null) {
        break missingId;
      }

      id = R.id.profileRatingShelftext1;
      TextView profileRatingShelftext1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingShelftext1 == null) {
        break missingId;
      }

      id = R.id.profileRatingShelftext2;
      TextView profileRatingShelftext2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingShelftext2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a wrong root type is reported only
      // when no child is missing.
      return new FragmentProfileRatingBinding((RelativeLayout) rootView,
          fragmentProfileRatingContainer, imageShareButton, profileRatingShelfImage,
          profileRatingShelftext1, profileRatingShelftext2, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
