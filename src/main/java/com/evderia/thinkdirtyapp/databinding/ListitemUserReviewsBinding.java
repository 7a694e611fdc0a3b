/*
 * Inflates or wraps the user review card. Its CardView root holds product details plus three
 * included sub-layouts exposed as nested bindings: brand name, rating and the review item itself.
 * bind resolves each id in turn; an included layout is found as a plain View and then wrapped by
 * its own binding's bind before the next lookup. The first absent id ends the block, and its
 * resource name goes into a NullPointerException. inflate creates the hierarchy detached,
 * optionally attaches it to the parent, and calls bind.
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

public final class ListitemUserReviewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  /**
   * This view is found by id beneath the root, so it is a separate CardView from the one getRoot
   * returns, even though both have the same type.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout productLayout;

  /**
   * This is a nested binding over the included rating layout; its inner views are reached through
   * that binding's fields.
   */
  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ListitemProductReviewItemBinding review;

  private ListitemUserReviewsBinding(@NonNull CardView rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardview,
      @NonNull ImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull TextView productTitle, @NonNull ListitemProductReviewItemBinding review) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.cardview = cardview;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productRatingContainer = productRatingContainer;
    this.productTitle = productTitle;
    this.review = review;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the card root rather than the parent. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_user_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUserReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_layout;
      // The included brand layout is fetched as a plain View; only its presence is checked before
      // it is wrapped.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The brand layout is wrapped immediately, so its own bind runs before cardview and the
      // later ids are checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // The rating wrapper is built before product_title and review are looked up, which keeps the
      // nested binds in the order the ids are listed.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      // The review sub-layout gets its own binding type, whose fields expose the views inside that
      // item.
      ListitemProductReviewItemBinding binding_review = ListitemProductReviewItemBinding.bind(review);

      // The cast requires the layout root to be a CardView; any other root type throws a
      // ClassCastException.
      return new ListitemUserReviewsBinding((CardView) rootView, binding_brandLayout, cardview,
          productImage, productLayout, binding_productRatingContainer, productTitle,
          binding_review);
    }
    // The first id that was not found becomes its package:type/entry name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
