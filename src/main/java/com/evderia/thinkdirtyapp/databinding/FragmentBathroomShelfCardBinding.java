/*
 * Binds the fragment_bathroom_shelf_card layout, exposing fifteen required children plus the root:
 * layouts, text and image views, and one included rating block wrapped in its own binding. Callers
 * get a holder from either inflate overload or from bind on an existing root. bind checks the
 * children one at a time in declaration order and stops at the first missing view. That view's
 * resource name goes into a NullPointerException, so a partly built holder is never returned. All
 * references are final and set once in the private constructor.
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

public final class FragmentBathroomShelfCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout averageRatingLayout;

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final ConstraintLayout bathroomShelfSummary;

  @NonNull
  public final TextView categoriesCount;

  @NonNull
  public final ConstraintLayout categoriesCountLayout;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final TextView expiryCount;

  @NonNull
  public final ConstraintLayout expiryLayout;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView premiumDiamond;

  /**
   * Wrapped view, reached through ListitemProductRatingBinding rather than directly; the view
   * under R.id.product_rating_container is that binding's root.
   */
  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final ConstraintLayout productsCountLayout;

  @NonNull
  public final TextView productsText;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final ImageView ratingInfo;

  /**
   * Parameters are positional and many share a type, so swapping two TextViews or two
   * ConstraintLayouts here or at the call in bind would still compile yet bind the wrong views.
   */
  private FragmentBathroomShelfCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout averageRatingLayout, @NonNull TextView averageRatingText,
      @NonNull ConstraintLayout bathroomShelfSummary, @NonNull TextView categoriesCount,
      @NonNull ConstraintLayout categoriesCountLayout, @NonNull TextView categoriesText,
      @NonNull TextView expiryCount, @NonNull ConstraintLayout expiryLayout,
      @NonNull TextView expiryText, @NonNull ImageView premiumDiamond,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull TextView productsCount, @NonNull ConstraintLayout productsCountLayout,
      @NonNull TextView productsText, @NonNull ImageView ratingImage,
      @NonNull ImageView ratingInfo) {
    this.rootView = rootView;
    this.averageRatingLayout = averageRatingLayout;
    this.averageRatingText = averageRatingText;
    this.bathroomShelfSummary = bathroomShelfSummary;
    this.categoriesCount = categoriesCount;
    this.categoriesCountLayout = categoriesCountLayout;
    this.categoriesText = categoriesText;
    this.expiryCount = expiryCount;
    this.expiryLayout = expiryLayout;
    this.expiryText = expiryText;
    this.premiumDiamond = premiumDiamond;
    this.productRatingContainer = productRatingContainer;
    this.productsCount = productsCount;
    this.productsCountLayout = productsCountLayout;
    this.productsText = productsText;
    this.ratingImage = ratingImage;
    this.ratingInfo = ratingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBathroomShelfCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBathroomShelfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the layout root, not the parent, as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.fragment_bathroom_shelf_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBathroomShelfCardBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups sets id before searching, so when a search returns null and
    // breaks out, id names the view that failed. For example, if the first eight views resolve but
    // expiry_text does not, the message names expiry_text and no later lookup runs.
    missingId: {
      id = R.id.average_rating_layout;
      ConstraintLayout averageRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingLayout == null) {
        break missingId;
      }

      id = R.id.average_rating_text;
      TextView averageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingText == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf_summary;
      ConstraintLayout bathroomShelfSummary = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelfSummary == null) {
        break missingId;
      }

      id = R.id.categories_count;
      TextView categoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCount == null) {
        break missingId;
      }

      id = R.id.categories_count_layout;
      ConstraintLayout categoriesCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCountLayout == null) {
        break missingId;
      }

      id = R.id.categories_text;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.expiry_count;
      TextView expiryCount = ViewBindings.findChildViewById(rootView, id);
      if (expiryCount == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      ConstraintLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.premium_diamond;
      ImageView premiumDiamond = ViewBindings.findChildViewById(rootView, id);
      if (premiumDiamond == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      // Found as a plain View because only its existence is checked here; its inner views are
      // resolved by the nested bind on the next line.
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // A failure inside this nested bind propagates from that call, before any of the remaining
      // lookups below are attempted.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.products_count_layout;
      ConstraintLayout productsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsCountLayout == null) {
        break missingId;
      }

      id = R.id.products_text;
      TextView productsText = ViewBindings.findChildViewById(rootView, id);
      if (productsText == null) {
        break missingId;
      }

      id = R.id.rating_image;
      ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.rating_info;
      ImageView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters one for one, and the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new FragmentBathroomShelfCardBinding((ConstraintLayout) rootView, averageRatingLayout,
          averageRatingText, bathroomShelfSummary, categoriesCount, categoriesCountLayout,
          categoriesText, expiryCount, expiryLayout, expiryText, premiumDiamond,
          binding_productRatingContainer, productsCount, productsCountLayout, productsText,
          ratingImage, ratingInfo);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message
    // reads as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
