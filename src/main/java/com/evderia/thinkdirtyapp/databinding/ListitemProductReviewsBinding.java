/*
 * Binds listitem_product_reviews, a LinearLayout root holding five required children: a heading
 * ConstraintLayout, an arrow image, a title text, a "view all" text and a RecyclerView for the
 * entries. Both inflate overloads create the tree and pass it to bind. bind finds the five
 * children by id in a fixed order and either builds the object or throws, naming the first id that
 * is missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * The fields are final and are set only through bind, so each instance keeps the views it was
 * built with.
 */
public final class ListitemProductReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout reviewsHeading;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView reviewsTitle;

  @NonNull
  public final TextView viewAllText;

  /**
   * The two TextView parameters, reviewsTitle and viewAllText, sit side by side, and swapping them
   * in the call from bind would still compile.
   */
  private ListitemProductReviewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout reviewsHeading, @NonNull RecyclerView reviewsList,
      @NonNull TextView reviewsTitle, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.reviewsHeading = reviewsHeading;
    this.reviewsList = reviewsList;
    this.reviewsTitle = reviewsTitle;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.listitem_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // arrow is checked first, so it is the id reported when several views are missing.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.reviews_heading;
      ConstraintLayout reviewsHeading = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeading == null) {
        break missingId;
      }

      id = R.id.reviews_list;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.reviews_title;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      id = R.id.view_all_text;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListitemProductReviewsBinding((LinearLayout) rootView, arrow, reviewsHeading,
          reviewsList, reviewsTitle, viewAllText);
    }
    // For example, with arrow, reviews_heading and reviews_list present but reviews_title absent,
    // id is R.id.reviews_title. view_all_text is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
