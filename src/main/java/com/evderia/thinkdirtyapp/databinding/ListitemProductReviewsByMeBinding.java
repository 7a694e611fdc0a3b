/*
 * Binds the layout for a product review written by the current user to typed fields. The root is a
 * `CardView`, which also holds a separate child with id `cardview`. `inflate` produces the views,
 * then `bind` finds each required child by id. It wraps `brand_layout` and `review` in nested
 * bindings and passes everything to the private constructor. If any lookup fails, `bind` throws a
 * `NullPointerException` with the resource name of the first missing child, so every field of a
 * built instance is set.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductReviewsByMeBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the card at the top of the tree, kept apart from the `cardview`
   * child field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding made from the `brand_layout` child by `ViewBrandNameBinding.bind`.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final Button rating;

  /**
   * Nested binding made from the `review` child. Its inner views are resolved by
   * `ListitemProductReviewItemBinding.bind`.
   */
  @NonNull
  public final ListitemProductReviewItemBinding review;

  private ListitemProductReviewsByMeBinding(@NonNull CardView rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardview,
      @NonNull ImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull TextView productTitle, @NonNull Button rating,
      @NonNull ListitemProductReviewItemBinding review) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.cardview = cardview;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productTitle = productTitle;
    this.rating = rating;
    this.review = review;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductReviewsByMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductReviewsByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card itself. If `attachToParent` is true, `parent` must be
    // non-null for `addView`.
    View root = inflater.inflate(R.layout.listitem_product_reviews_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductReviewsByMeBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // Each lookup first stores its id, so after a break `id` names the first missing child. If
    // `rating` is absent, the checks up to `product_title` passed and `review` was never looked
    // up.
    missingId: {
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Built right after `brand_layout` is found and before the remaining children are checked.
      ViewBrandNameBinding brandLayout_binding = ViewBrandNameBinding.bind(brandLayout);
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
      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }
      id = R.id.rating;
      Button rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      // The last step before construction; it only runs once all other children have been found.
      ListitemProductReviewItemBinding review_binding = ListitemProductReviewItemBinding.bind(review);

      // Throws `ClassCastException` if the root is not a `CardView`.
      return new ListitemProductReviewsByMeBinding((CardView) rootView, brandLayout_binding,
          cardview, productImage, productLayout, productTitle, rating, review_binding);
    }
    // Turns the numeric id into its full resource name, such as `package:id/rating`, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
