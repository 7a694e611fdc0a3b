/*
 * Gives typed, final references to the views of a horizontal card row: four text fields, two
 * images, a card, a border view, and two nested layouts that are each wrapped in their own
 * binding. inflate builds the row and hands the result to bind. bind looks up each required child
 * of the root in a fixed order and stops at the first one it cannot find. The finished object
 * performs no further lookups, so it reflects the view tree as it was at bind time.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHorizontalAssortedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by binding the child found at R.id.brand_layout, so the inner views of that included
   * layout are reached through this object rather than through the row root.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView discountPercentage;

  /**
   * A plain View with no typed widget, kept only so callers can reach the border element itself.
   */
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
   * Like brandLayout, a nested binding built from the child at R.id.sponsored.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemHorizontalAssortedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardView,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull TextView expirationDate, @NonNull TextView headline, @NonNull SquareImageView image,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.cardView = cardView;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.expirationDate = expirationDate;
    this.headline = headline;
    this.image = image;
    this.logo = logo;
    this.name = name;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHorizontalAssortedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalAssortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent is passed only so the inflater can build
    // suitable layout params. Attaching, when requested, happens on the next lines, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listitem_horizontal_assorted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalAssortedItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If both brand_layout and cardView were absent, id would hold
    // R.id.brand_layout, because the first miss breaks out before cardView is checked.
    missingId: {
      View brandLayout = ViewBindings.findChildViewById(rootView, R.id.brand_layout);
      if (brandLayout == null) {
        id = R.id.brand_layout;
        break missingId;
      }
      // This nested bind runs before the remaining children are checked, so it can throw its own
      // missing-view error even when every later child is present.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      TextView discountPercentage = ViewBindings.findChildViewById(rootView, R.id.discount_percentage);
      if (discountPercentage == null) {
        id = R.id.discount_percentage;
        break missingId;
      }

      View discountPercentageBorder = ViewBindings.findChildViewById(rootView, R.id.discount_percentage_border);
      if (discountPercentageBorder == null) {
        id = R.id.discount_percentage_border;
        break missingId;
      }

      TextView expirationDate = ViewBindings.findChildViewById(rootView, R.id.expiration_date);
      if (expirationDate == null) {
        id = R.id.expiration_date;
        break missingId;
      }

      TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
      if (headline == null) {
        id = R.id.headline;
        break missingId;
      }

      // Cast to SquareImageView through the generic return type, so a differently typed view under
      // this id throws ClassCastException.
      SquareImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      View sponsored = ViewBindings.findChildViewById(rootView, R.id.sponsored);
      if (sponsored == null) {
        id = R.id.sponsored;
        break missingId;
      }
      // This is the last check; reaching it means all ten children were found.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      return new ListitemHorizontalAssortedItemBinding((ConstraintLayout) rootView,
          binding_brandLayout, cardView, discountPercentage, discountPercentageBorder,
          expirationDate, headline, image, logo, name, binding_sponsored);
    }
    // getResourceName returns the package:type/entry form, so a missing image child gives a
    // message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
