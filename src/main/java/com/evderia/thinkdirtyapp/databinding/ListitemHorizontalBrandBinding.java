/*
 * Gives typed, final references to the views of a horizontal brand card: a card, a square image, a
 * logo, a discount label with its border, a breakdown container, and three nested bindings.
 * inflate builds the layout and passes the result to bind. bind looks up the nine required
 * children in a fixed order. Each nested binding is built right after its child is found, and the
 * first child that is absent ends the lookups with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHorizontalBrandBinding implements ViewBinding {
  /**
   * getRoot returns this. Because bind casts the incoming view, a root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * A binding over the child at R.id.review_summary_view, through which the included layout's own
   * views are reached.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  /**
   * Held as a raw LinearLayout with no nested binding, so its children are not resolved here.
   */
  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemHorizontalBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardView,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull SquareImageView image, @NonNull ImageView logo,
      @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.cardView = cardView;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.image = image;
    this.logo = logo;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHorizontalBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater fit layout params to
    // the parent without adding the view. A true attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.listitem_horizontal_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalBrandBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Three of the nine children (brand_layout, review_summary_view and sponsored) are wrapped in
    // their own bindings as soon as they are found. If review_summary_view and sponsored were both
    // absent, id would hold R.id.review_summary_view.
    missingId: {
      View brandLayout = ViewBindings.findChildViewById(rootView, R.id.brand_layout);
      if (brandLayout == null) {
        id = R.id.brand_layout;
        break missingId;
      }
      // Runs before cardView is checked, so an error from inside the brand layout can be thrown
      // before any later child is looked up.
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

      View reviewSummaryView = ViewBindings.findChildViewById(rootView, R.id.review_summary_view);
      if (reviewSummaryView == null) {
        id = R.id.review_summary_view;
        break missingId;
      }
      // The nested bind has its own required children and can throw before
      // reviews_breakdown_layout is reached.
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
      // Reaching this point means every lookup above succeeded, and only this nested bind can
      // still fail.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      return new ListitemHorizontalBrandBinding((ConstraintLayout) rootView, binding_brandLayout,
          cardView, discountPercentage, discountPercentageBorder, image, logo,
          binding_reviewSummaryView, reviewsBreakdownLayout, binding_sponsored);
    }
    // The message uses the resource name, not the number, for example a name ending in id/logo
    // when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
