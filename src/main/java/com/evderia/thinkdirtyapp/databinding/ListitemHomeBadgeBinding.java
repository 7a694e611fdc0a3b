/*
 * Binds listitem_home_badge, a ConstraintLayout with a square image, a name label and an included
 * sponsored view. bind resolves the image and name by id, then finds the sponsored view and wraps
 * it through ViewSponsoredBinding.bind, returning the three with the root or throwing for the
 * first id not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHomeBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SquareImageView, so the generic lookup in bind casts the found view to it and a
   * view of another type with that id throws ClassCastException.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemHomeBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView image, @NonNull TextView name,
      @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the badge is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_home_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeBadgeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sponsored;
      // Found as a View because only its binding is kept; ViewSponsoredBinding.bind receives it
      // next.
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException.
      return new ListitemHomeBadgeBinding((ConstraintLayout) rootView, image, name,
          binding_sponsored);
    }
    // id holds whichever of image, name or sponsored failed, e.g. R.id.sponsored when the first
    // two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
