/*
 * Binds R.layout.fragment_welcome, a text and an image, to typed fields. inflate builds the tree
 * and passes it to bind. bind finds app_stats_text, then girl, and returns the binding. If either
 * is absent, it throws a NullPointerException naming the first ID not found.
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

/**
 * Binding for fragment_welcome: the welcome text and its picture.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appStatsText;

  @NonNull
  public final ImageView girl;

  /**
   * Used only by bind, which has checked both views for null.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appStatsText, @NonNull ImageView girl) {
    this.rootView = rootView;
    this.appStatsText = appStatsText;
    this.girl = girl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the fragment's root, which bind casts; the parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id on the lookup that failed.
    missingId: {
      id = R.id.app_stats_text;
      TextView appStatsText = ViewBindings.findChildViewById(rootView, id);
      if (appStatsText == null) {
        break missingId;
      }

      id = R.id.girl;
      ImageView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, appStatsText, girl);
    }
    // Example: if only girl is absent, app_stats_text was found, id holds R.id.girl, and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
