/*
 * Gives typed, final references to the seventeen required children of a horizontal product card.
 * Eleven are held as plain views: texts, images, a card, a divider, an expiry Group and an expiry
 * sub-layout. The other six (brand, ingredient alerts, rating, review summary, sponsored,
 * user-submitted) are each wrapped in their own binding. inflate builds the layout and passes the
 * result to bind. bind checks the children in field order, builds each nested binding as soon as
 * its child is found, and throws a NullPointerException naming the first missing id. The object
 * performs no lookups after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHorizontalProductBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so the root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addEditExpiry;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View expirationDivider;

  @NonNull
  public final TextView expiryDate;

  /**
   * A ConstraintLayout Group is a View subclass, so it is found by id and cast like any other
   * child, and is held here alongside the views it may reference.
   */
  @NonNull
  public final Group expiryGroup;

  /**
   * A ConstraintLayout nested inside the root, held as a raw view rather than through a binding.
   */
  @NonNull
  public final ConstraintLayout expiryLayout;

  @NonNull
  public final SquareImageView image;

  /**
   * A binding over the child at R.id.ingredient_alerts_chip, built inside bind as soon as that
   * child is found.
   */
  @NonNull
  public final ViewIngredientAlertsBinding ingredientAlertsChip;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView premiumDiamond;

  /**
   * Built from the child at R.id.product_rating_container, so its views are reached through this
   * object.
   */
  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  @NonNull
  public final ImageView sponsoredImage;

  /**
   * The last nested binding, built from R.id.user_submitted_layout at the end of bind.
   */
  @NonNull
  public final ViewUserSubmittedHorizontalBinding userSubmittedLayout;

  private ListitemHorizontalProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addEditExpiry, @NonNull ViewBrandNameBinding brandLayout,
      @NonNull CardView cardView, @NonNull View expirationDivider, @NonNull TextView expiryDate,
      @NonNull Group expiryGroup, @NonNull ConstraintLayout expiryLayout,
      @NonNull SquareImageView image, @NonNull ViewIngredientAlertsBinding ingredientAlertsChip,
      @NonNull TextView name, @NonNull ImageView premiumDiamond,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull ViewSponsoredBinding sponsored,
      @NonNull ImageView sponsoredImage,
      @NonNull ViewUserSubmittedHorizontalBinding userSubmittedLayout) {
    this.rootView = rootView;
    this.addEditExpiry = addEditExpiry;
    this.brandLayout = brandLayout;
    this.cardView = cardView;
    this.expirationDivider = expirationDivider;
    this.expiryDate = expiryDate;
    this.expiryGroup = expiryGroup;
    this.expiryLayout = expiryLayout;
    this.image = image;
    this.ingredientAlertsChip = ingredientAlertsChip;
    this.name = name;
    this.premiumDiamond = premiumDiamond;
    this.productRatingContainer = productRatingContainer;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.sponsored = sponsored;
    this.sponsoredImage = sponsoredImage;
    this.userSubmittedLayout = userSubmittedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes layout params, and attaching happens
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_horizontal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Seventeen children are checked in order. With expiry_date and sponsored_image both absent,
    // the break happens at expiry_date and sponsored_image is never looked up, so the message
    // names expiry_date.
    missingId: {
      TextView addEditExpiry = ViewBindings.findChildViewById(rootView, R.id.add_edit_expiry);
      if (addEditExpiry == null) {
        id = R.id.add_edit_expiry;
        break missingId;
      }

      View brandLayout = ViewBindings.findChildViewById(rootView, R.id.brand_layout);
      if (brandLayout == null) {
        id = R.id.brand_layout;
        break missingId;
      }
      // Nested binds run inside the sequence, so a missing view within the brand layout throws
      // before cardView or any later child is checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      View expirationDivider = ViewBindings.findChildViewById(rootView, R.id.expiration_divider);
      if (expirationDivider == null) {
        id = R.id.expiration_divider;
        break missingId;
      }

      TextView expiryDate = ViewBindings.findChildViewById(rootView, R.id.expiry_date);
      if (expiryDate == null) {
        id = R.id.expiry_date;
        break missingId;
      }

      // Resolved as a Group through the generic lookup, so another view type under this id throws
      // ClassCastException.
      Group expiryGroup = ViewBindings.findChildViewById(rootView, R.id.expiry_group);
      if (expiryGroup == null) {
        id = R.id.expiry_group;
        break missingId;
      }

      ConstraintLayout expiryLayout = ViewBindings.findChildViewById(rootView, R.id.expiry_layout);
      if (expiryLayout == null) {
        id = R.id.expiry_layout;
        break missingId;
      }

      SquareImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      View ingredientAlertsChip = ViewBindings.findChildViewById(rootView, R.id.ingredient_alerts_chip);
      if (ingredientAlertsChip == null) {
        id = R.id.ingredient_alerts_chip;
        break missingId;
      }
      // Like brandLayout, this nested bind can fail on its own children before name and the rest
      // are checked.
      ViewIngredientAlertsBinding binding_ingredientAlertsChip = ViewIngredientAlertsBinding.bind(ingredientAlertsChip);

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      ImageView premiumDiamond = ViewBindings.findChildViewById(rootView, R.id.premium_diamond);
      if (premiumDiamond == null) {
        id = R.id.premium_diamond;
        break missingId;
      }

      View productRatingContainer = ViewBindings.findChildViewById(rootView, R.id.product_rating_container);
      if (productRatingContainer == null) {
        id = R.id.product_rating_container;
        break missingId;
      }
      // Binding the rating layout here means its own required views must exist before
      // review_summary_view is reached.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      View reviewSummaryView = ViewBindings.findChildViewById(rootView, R.id.review_summary_view);
      if (reviewSummaryView == null) {
        id = R.id.review_summary_view;
        break missingId;
      }
      ReviewSummaryViewLongBinding binding_reviewSummaryView = ReviewSummaryViewLongBinding.bind(reviewSummaryView);

      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, R.id.reviews_breakdown_layout);
      if (reviewsBreakdownLayout == null) {
        id = R.id.reviews_breakdown_layout;
        break missingId;
      }

      View sponsored = ViewBindings.findChildViewById(rootView, R.id.sponsored);
      if (sponsored == null) {
        id = R.id.sponsored;
        break missingId;
      }
      // Built before sponsored_image is looked up, so an error inside the sponsored layout takes
      // precedence over a missing sponsored_image.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      ImageView sponsoredImage = ViewBindings.findChildViewById(rootView, R.id.sponsored_image);
      if (sponsoredImage == null) {
        id = R.id.sponsored_image;
        break missingId;
      }

      View userSubmittedLayout = ViewBindings.findChildViewById(rootView, R.id.user_submitted_layout);
      if (userSubmittedLayout == null) {
        id = R.id.user_submitted_layout;
        break missingId;
      }
      // The final lookup and bind. Reaching the return means all seventeen children and all six
      // nested bindings succeeded.
      ViewUserSubmittedHorizontalBinding binding_userSubmittedLayout = ViewUserSubmittedHorizontalBinding.bind(userSubmittedLayout);

      // The cast to ConstraintLayout happens only after every lookup, so a root of the wrong type
      // is reported only when all children are present.
      return new ListitemHorizontalProductBinding((ConstraintLayout) rootView, addEditExpiry,
          binding_brandLayout, cardView, expirationDivider, expiryDate, expiryGroup, expiryLayout,
          image, binding_ingredientAlertsChip, name, premiumDiamond, binding_productRatingContainer,
          binding_reviewSummaryView, reviewsBreakdownLayout, binding_sponsored, sponsoredImage,
          binding_userSubmittedLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing premium_diamond gives a
    // message ending in id/premium_diamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
