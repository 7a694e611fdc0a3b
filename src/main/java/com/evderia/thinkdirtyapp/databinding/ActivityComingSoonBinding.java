/*
 * Binds the activity_coming_soon layout: a ConstraintLayout root with a MaterialButton, a Toolbar
 * and title and description TextViews. inflate builds the tree and passes it to bind. bind finds
 * each child by id in order and either returns a filled binding or throws a NullPointerException
 * naming the first missing id. The binding holds references only; nothing here sets text or click
 * listeners.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton from the Material Components library, so callers get its API
   * without a cast.
   */
  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView upcomingFeatureDescription;

  @NonNull
  public final TextView upcomingFeatureTitle;

  private ActivityComingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotItButton, @NonNull Toolbar toolbar,
      @NonNull TextView upcomingFeatureDescription, @NonNull TextView upcomingFeatureTitle) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.toolbar = toolbar;
    this.upcomingFeatureDescription = upcomingFeatureDescription;
    this.upcomingFeatureTitle = upcomingFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation
    // with attachToRoot false.
    View root = inflater.inflate(R.layout.activity_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComingSoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gotItButton;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upcoming_feature_description;
      TextView upcomingFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (upcomingFeatureDescription == null) {
        break missingId;
      }

      // The constant is upcoming_Feature_title with a capital F, unlike
      // upcoming_feature_description; R.id names are case-sensitive, so the layout id must be
      // spelled the same.
      id = R.id.upcoming_Feature_title;
      TextView upcomingFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (upcomingFeatureTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ActivityComingSoonBinding((ConstraintLayout) rootView, gotItButton, toolbar,
          upcomingFeatureDescription, upcomingFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
