/*
 * Binds one assorted-list item view to typed final fields. The view is a FrameLayout holding a
 * nested brand-name section, discount, expiration date, headline and name TextViews, a
 * SquareImageView, a logo ImageView and a border View. inflate builds
 * R.layout.listitem_assorted_item_list and passes the root to bind. bind wraps the brand section
 * in its own ViewBrandNameBinding, finds the remaining children by id in order, and throws
 * NullPointerException naming the first absent id. The root FrameLayout is stored twice: in the
 * private root field returned by getRoot and in the public rootView field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemAssortedItemListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Exposes the brand section as its own binding, built from the view found under
   * R.id.brand_layout.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView headline;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Same object as root; public, so callers can reach the item's FrameLayout directly with the
   * same result as getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private ListitemAssortedItemListBinding(@NonNull FrameLayout root,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull TextView discountPercentage,
      @NonNull View discountPercentageBorder, @NonNull TextView expirationDate,
      @NonNull TextView headline, @NonNull SquareImageView image, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull FrameLayout rootView) {
    this.root = root;
    this.brandLayout = brandLayout;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.expirationDate = expirationDate;
    this.headline = headline;
    this.image = image;
    this.logo = logo;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListitemAssortedItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAssortedItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false gives the item LayoutParams from that parent while
    // leaving attachment to the caller. attachToParent true adds it at once and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listitem_assorted_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAssortedItemListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name whichever id was missing.
    int id;
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Wraps the brand section before the other lookups, so its own lookups run first; the
      // missingId path below covers only the ids assigned in this method.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.discount_percentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.discount_percentage_border;
      View discountPercentageBorder = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageBorder == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast once for the rootView field, and the constructor call casts the same object again for
      // root, so both fields end up identical. A root that is not a FrameLayout throws
      // ClassCastException here, after every child was found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ListitemAssortedItemListBinding((FrameLayout) rootView, binding_brandLayout,
          discountPercentage, discountPercentageBorder, expirationDate, headline, image, logo, name,
          rootView_);
    }
    // For example, if logo is absent after the earlier lookups passed, the message ends in
    // :id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
