/*
 * Binds the home-screen blog-post card layout to typed fields. `inflate` creates the views and
 * `bind` finds the card, image, publish date, subtitle and title children by id before passing
 * them to the private constructor. A missing child makes `bind` throw a `NullPointerException`
 * with that child's resource name. The `ConstraintLayout` root is kept both in `rootView_` for
 * `getRoot` and in the public `rootView`.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.ImageView_4X3;

public final class ListitemHomeBlogPostBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same view as `rootView`.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView_4X3 image;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListitemHomeBlogPostBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView cardView, @NonNull ImageView_4X3 image, @NonNull TextView publishDate,
      @NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.cardView = cardView;
    this.image = image;
    this.publishDate = publishDate;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemHomeBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. `parent` must be non-null when `attachToParent`
    // is true.
    View root = inflater.inflate(R.layout.listitem_home_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeBlogPostBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // Lookups run in order, and `id` tracks the current child. If `subtitle` is missing, `id` is
    // `R.id.subtitle` when the block is left.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView_4X3 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // The root is cast before `subtitle` and `title` are checked. A non-`ConstraintLayout` root
      // therefore throws `ClassCastException` even when those children are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument fills `rootView_` and the local `rootView_` fills the `rootView` field;
      // both are the same root.
      return new ListitemHomeBlogPostBinding((ConstraintLayout) rootView, cardView, image,
          publishDate, rootView_, subtitle, title);
    }
    // Builds the message from the full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
