/*
 * Wraps the listitem_product_rating layout, whose FrameLayout root holds a Button and an
 * ImageView, so callers reach both through final typed fields. inflate creates the views and hands
 * the root to bind. bind resolves the two children by id and stops at the first one that is
 * missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button rating;

  @NonNull
  public final ImageView ratingLock;

  private ListitemProductRatingBinding(@NonNull FrameLayout rootView, @NonNull Button rating,
      @NonNull ImageView ratingLock) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingLock = ratingLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_product_rating, parent, false);
    // Attaching here, after inflation, means root is always the layout's own FrameLayout. A true
    // flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rating;
      Button rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_lock;
      ImageView ratingLock = ViewBindings.findChildViewById(rootView, id);
      if (ratingLock == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListitemProductRatingBinding((FrameLayout) rootView, rating, ratingLock);
    }
    // For example, if rating is found but rating_lock is not, id is still R.id.rating_lock.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
