/*
 * Binds listitem_filter_categories, a ConstraintLayout header with an all label, a divider, an
 * expand icon, a premium lock and a title. inflate creates the tree and passes its root to bind,
 * which checks five ids in a set order and either assembles the holder from them or throws for the
 * first id not found.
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

public final class ListitemFilterCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Typed as plain View, so any widget carrying R.id.divider in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView premiumLock;

  @NonNull
  public final TextView titleText;

  private ListitemFilterCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull View divider, @NonNull ImageView expand, @NonNull ImageView premiumLock,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.all = all;
    this.divider = divider;
    this.expand = expand;
    this.premiumLock = premiumLock;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.listitem_filter_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterCategoriesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block id identifies the
    // child that was missing.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      // findChildViewById searches only under this rootView, so a premium_lock in some other row
      // is never picked up.
      id = R.id.premium_lock;
      ImageView premiumLock = ViewBindings.findChildViewById(rootView, id);
      if (premiumLock == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, before any binding
      // is built.
      return new ListitemFilterCategoriesBinding((ConstraintLayout) rootView, all, divider, expand,
          premiumLock, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
