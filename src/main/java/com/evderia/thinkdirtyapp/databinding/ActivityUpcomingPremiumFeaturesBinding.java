/*
 * Holds typed references to the views of the activity_upcoming_premium_features layout: a
 * MaterialButton, eight ImageViews and two TextViews under a ConstraintLayout root. The inflate
 * methods build the tree from that layout and pass it to bind, and bind can also take a tree built
 * elsewhere. Either way, bind finds the eleven children by ID in a fixed order and only then calls
 * the private constructor. The fields are final and public, so callers read the views directly and
 * cannot swap them.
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

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityUpcomingPremiumFeaturesBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so if a different view type sits under this ID, the assignment from
   * findChildViewById in bind throws ClassCastException at run time.
   */
  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final ImageView iapComingSoonDudeEyesClosed;

  @NonNull
  public final ImageView iapComingSoonDudeEyesOpen;

  @NonNull
  public final ImageView iapComingSoonDudeHand;

  @NonNull
  public final ImageView iapComingSoonDudeMouth;

  @NonNull
  public final ImageView iapComingSoonGirlEyesClosed;

  @NonNull
  public final ImageView iapComingSoonGirlEyesOpen;

  @NonNull
  public final ImageView iapComingSoonGirlLeftHand;

  @NonNull
  public final ImageView iapComingSoonGirlRightHand;

  @NonNull
  public final TextView upcomingFeatureDescription;

  @NonNull
  public final TextView upcomingFeatureTitle;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, so every argument has
   * already been checked for null.
   */
  private ActivityUpcomingPremiumFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotItButton, @NonNull ImageView iapComingSoonDudeEyesClosed,
      @NonNull ImageView iapComingSoonDudeEyesOpen, @NonNull ImageView iapComingSoonDudeHand,
      @NonNull ImageView iapComingSoonDudeMouth, @NonNull ImageView iapComingSoonGirlEyesClosed,
      @NonNull ImageView iapComingSoonGirlEyesOpen, @NonNull ImageView iapComingSoonGirlLeftHand,
      @NonNull ImageView iapComingSoonGirlRightHand,
      @NonNull TextView upcomingFeatureDescription, @NonNull TextView upcomingFeatureTitle) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.iapComingSoonDudeEyesClosed = iapComingSoonDudeEyesClosed;
    this.iapComingSoonDudeEyesOpen = iapComingSoonDudeEyesOpen;
    this.iapComingSoonDudeHand = iapComingSoonDudeHand;
    this.iapComingSoonDudeMouth = iapComingSoonDudeMouth;
    this.iapComingSoonGirlEyesClosed = iapComingSoonGirlEyesClosed;
    this.iapComingSoonGirlEyesOpen = iapComingSoonGirlEyesOpen;
    this.iapComingSoonGirlLeftHand = iapComingSoonGirlLeftHand;
    this.iapComingSoonGirlRightHand = iapComingSoonGirlRightHand;
    this.upcomingFeatureDescription = upcomingFeatureDescription;
    this.upcomingFeatureTitle = upcomingFeatureTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout root itself rather than parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.activity_upcoming_premium_features, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingPremiumFeaturesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps to the throw with id holding the lookup that failed.
    // Because lookups stop at the first miss, only one ID is ever reported, even when several
    // views are absent.
    missingId: {
      id = R.id.gotItButton;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_dude_eyes_closed;
      ImageView iapComingSoonDudeEyesClosed = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonDudeEyesClosed == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_dude_eyes_open;
      ImageView iapComingSoonDudeEyesOpen = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonDudeEyesOpen == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_dude_hand;
      ImageView iapComingSoonDudeHand = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonDudeHand == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_dude_mouth;
      ImageView iapComingSoonDudeMouth = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonDudeMouth == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_girl_eyes_closed;
      ImageView iapComingSoonGirlEyesClosed = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonGirlEyesClosed == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_girl_eyes_open;
      ImageView iapComingSoonGirlEyesOpen = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonGirlEyesOpen == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_girl_left_hand;
      ImageView iapComingSoonGirlLeftHand = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonGirlLeftHand == null) {
        break missingId;
      }

      id = R.id.iap_coming_soon_girl_right_hand;
      ImageView iapComingSoonGirlRightHand = ViewBindings.findChildViewById(rootView, id);
      if (iapComingSoonGirlRightHand == null) {
        break missingId;
      }

      id = R.id.upcoming_feature_description;
      TextView upcomingFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (upcomingFeatureDescription == null) {
        break missingId;
      }

      // The resource ID is spelled upcoming_Feature_title with a capital F, and the lookup must
      // match the layout's ID exactly.
      id = R.id.upcoming_Feature_title;
      TextView upcomingFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (upcomingFeatureTitle == null) {
        break missingId;
      }

      // The cast happens only once all eleven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityUpcomingPremiumFeaturesBinding((ConstraintLayout) rootView, gotItButton,
          iapComingSoonDudeEyesClosed, iapComingSoonDudeEyesOpen, iapComingSoonDudeHand,
          iapComingSoonDudeMouth, iapComingSoonGirlEyesClosed, iapComingSoonGirlEyesOpen,
          iapComingSoonGirlLeftHand, iapComingSoonGirlRightHand, upcomingFeatureDescription,
          upcomingFeatureTitle);
    }
    // Resolves the numeric ID to its resource name for the message; an ID unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
