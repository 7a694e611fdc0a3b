/*
 * Wraps one onboarding feature page, exposing its title, description and image as typed fields
 * under a ConstraintLayout root. inflate builds the tree from the features layout and passes its
 * root to bind, which checks all three children in order and throws on the first one missing.
 * getRoot returns the root that bind cast.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemOnboardingFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingTitle;

  private ListitemOnboardingFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingDescription, @NonNull ImageView onboardingImage,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingDescription = onboardingDescription;
    this.onboardingImage = onboardingImage;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_onboarding_features, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOnboardingFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Checks description, then image, then title; a null at any step breaks to the throw with id
    // left at that step.
    missingId: {
      id = R.id.onboarding_description;
      TextView onboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      // The generic lookup is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException.
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListitemOnboardingFeaturesBinding((ConstraintLayout) rootView,
          onboardingDescription, onboardingImage, onboardingTitle);
    }
    // For example, a layout lacking only onboarding_title produces a message ending in that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
