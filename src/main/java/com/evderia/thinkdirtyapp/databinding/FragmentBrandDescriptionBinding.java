/*
 * Binds the fragment_brand_description layout, exposing text and icon views for the headline,
 * descriptions, location and web link. It also wraps an included review summary in its own
 * binding. bind searches beneath the root for every child except detailsLayout, which is the root
 * itself and so always the same object as getRoot(). The first missing child stops the lookups and
 * is reported by ID, while a root that is not a ConstraintLayout fails at a cast. Both inflate
 * overloads end in bind, so every path to a holder applies the same checks.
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

public final class FragmentBrandDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adUrl;

  /**
   * container is a child found by ID, unlike detailsLayout below, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView longDescription;

  /**
   * Nested binding built by ReviewSummaryViewLongBinding.bind from the view under
   * R.id.review_summary_view.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final ConstraintLayout websiteLayout;

  private FragmentBrandDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adUrl, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView headline,
      @NonNull TextView location, @NonNull ImageView locationIcon,
      @NonNull ConstraintLayout locationLayout, @NonNull TextView longDescription,
      @NonNull ReviewSummaryViewLongBinding reviewSummaryView, @NonNull TextView shortDescription,
      @NonNull ImageView webIcon, @NonNull ConstraintLayout websiteLayout) {
    this.rootView = rootView;
    this.adUrl = adUrl;
    this.container = container;
    this.detailsLayout = detailsLayout;
    this.headline = headline;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.longDescription = longDescription;
    this.reviewSummaryView = reviewSummaryView;
    this.shortDescription = shortDescription;
    this.webIcon = webIcon;
    this.websiteLayout = websiteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root, not the parent, is returned because inflate is told not to attach; adding
    // to parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_brand_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw with id still holding the ID being
    // searched for, which is how the message names the failing view.
    missingId: {
      id = R.id.adUrl;
      TextView adUrl = ViewBindings.findChildViewById(rootView, id);
      if (adUrl == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even if a later child is also missing.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.long_description;
      TextView longDescription = ViewBindings.findChildViewById(rootView, id);
      if (longDescription == null) {
        break missingId;
      }

      id = R.id.review_summary_view;
      View reviewSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryView == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; problems inside it are reported by the
      // nested bind, not by this method's exception.
      ReviewSummaryViewLongBinding binding_reviewSummaryView = ReviewSummaryViewLongBinding.bind(reviewSummaryView);

      id = R.id.short_description;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.web_icon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.website_layout;
      ConstraintLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // Positional arguments must follow the constructor's order; adjacent TextView or
      // ConstraintLayout parameters could be swapped without a compile error.
      return new FragmentBrandDescriptionBinding((ConstraintLayout) rootView, adUrl, container,
          detailsLayout, headline, location, locationIcon, locationLayout, longDescription,
          binding_reviewSummaryView, shortDescription, webIcon, websiteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
