/*
 * Binds the views of the product-not-found layout into public final fields: texts, an image, three
 * ConstraintLayout sections, search and submit buttons, and a toolbar. Callers get an instance
 * from inflate, which inflates R.layout.activity_product_not_found and delegates to bind, or from
 * bind on an existing view. bind checks each child id in a fixed sequence, stops at the first one
 * it cannot find, and reports that id in a NullPointerException. When every child is present it
 * casts the root to ConstraintLayout and stores everything in a single binding object that getRoot
 * exposes.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityProductNotFoundBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the child views below, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeNotFoundText;

  @NonNull
  public final TextView helpImproveText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout improveDatabaseLayout;

  @NonNull
  public final TextView missedSpot;

  @NonNull
  public final ConstraintLayout missedSpotLayout;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trySearchText;

  private ActivityProductNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barcodeNotFoundText, @NonNull TextView helpImproveText,
      @NonNull ImageView imageView, @NonNull ConstraintLayout improveDatabaseLayout,
      @NonNull TextView missedSpot, @NonNull ConstraintLayout missedSpotLayout,
      @NonNull MaterialButton searchBtn, @NonNull ConstraintLayout searchLayout,
      @NonNull MaterialButton submitBtn, @NonNull Toolbar toolbar, @NonNull TextView trySearchText) {
    this.rootView = rootView;
    this.barcodeNotFoundText = barcodeNotFoundText;
    this.helpImproveText = helpImproveText;
    this.imageView = imageView;
    this.improveDatabaseLayout = improveDatabaseLayout;
    this.missedSpot = missedSpot;
    this.missedSpotLayout = missedSpotLayout;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.trySearchText = trySearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root receives no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while attachToRoot is false gives the root layout params
    // matching the parent without adding it. The manual addView below does the attaching, so a
    // null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_product_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductNotFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Eleven lookups run in field order, and the first null ends the chain. For example, if both
    // search_btn and submit_btn are absent, only search_btn is reported because it is checked
    // first, and submit_btn is never looked up.
    missingId: {
      id = R.id.barcode_not_found_text;
      TextView barcodeNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNotFoundText == null) {
        break missingId;
      }

      id = R.id.help_improve_text;
      TextView helpImproveText = ViewBindings.findChildViewById(rootView, id);
      if (helpImproveText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.improve_database_layout;
      ConstraintLayout improveDatabaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (improveDatabaseLayout == null) {
        break missingId;
      }

      id = R.id.missed_spot;
      TextView missedSpot = ViewBindings.findChildViewById(rootView, id);
      if (missedSpot == null) {
        break missingId;
      }

      id = R.id.missed_spot_layout;
      ConstraintLayout missedSpotLayout = ViewBindings.findChildViewById(rootView, id);
      if (missedSpotLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // R.id.toolbar is an app-wide id, and ActivityPremiumFeaturesBinding and
      // ActivityRecentlyAddedBinding look it up too. Here the search starts from this rootView, so
      // a match has to lie in this layout's tree.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.try_search_text;
      TextView trySearchText = ViewBindings.findChildViewById(rootView, id);
      if (trySearchText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // but has all its children therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityProductNotFoundBinding((ConstraintLayout) rootView, barcodeNotFoundText,
          helpImproveText, imageView, improveDatabaseLayout, missedSpot, missedSpotLayout, searchBtn,
          searchLayout, submitBtn, toolbar, trySearchText);
    }
    // The message carries the full resource name of whichever id was last assigned before the
    // break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
