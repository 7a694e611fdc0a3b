/*
 * Binds the product page layout, mixing plain views with five nested bindings for included
 * layouts: the premium blocker bottom sheet, the rating container, the shimmer placeholder, the
 * toolbar and the tooltip, along with the user-submitted layout. inflate inflates
 * R.layout.activity_product_page and passes the root to bind. bind walks seventeen child ids in
 * field order. For each included layout it first finds the include's root view, then immediately
 * calls that layout's own bind. Only after every lookup and nested bind succeeds does it cast the
 * root to CoordinatorLayout and build the binding. A missing id ends the walk with a
 * NullPointerException naming that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ActivityProductPageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, while every child reference below is public.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * This and the other fields typed as other binding classes hold a binding object, not a view.
   * Each one is built by the included layout's bind from the view found under the include's id, so
   * callers reach inner views as fields of this field.
   */
  @NonNull
  public final BottomSheetPremiumBlockerBinding bottomSheetPremiumBlocker;

  @NonNull
  public final MaterialButton disclosureButton;

  @NonNull
  public final TextView disclosureText;

  @NonNull
  public final NestedScrollView disclosureView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView productDetailsList;

  @NonNull
  public final SquareImageView productImage;

  @NonNull
  public final ImageView productImageSponsored;

  /**
   * A separate CoordinatorLayout found by id below the root. It is a different object from the
   * root CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout productLayout;

  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final FrameLayout ratingLayout;

  @NonNull
  public final ViewShimmerProductPageBinding shimmerView;

  @NonNull
  public final ViewProductToolbarBinding toolbarLayout;

  @NonNull
  public final ActionTooltipBinding tooltip;

  @NonNull
  public final ViewUserSubmittedProductBinding userSubmittedLayout;

  private ActivityProductPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull BottomSheetPremiumBlockerBinding bottomSheetPremiumBlocker,
      @NonNull MaterialButton disclosureButton, @NonNull TextView disclosureText,
      @NonNull NestedScrollView disclosureView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView productDetailsList, @NonNull SquareImageView productImage,
      @NonNull ImageView productImageSponsored, @NonNull CoordinatorLayout productLayout,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull FrameLayout ratingLayout, @NonNull ViewShimmerProductPageBinding shimmerView,
      @NonNull ViewProductToolbarBinding toolbarLayout, @NonNull ActionTooltipBinding tooltip,
      @NonNull ViewUserSubmittedProductBinding userSubmittedLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.bottomSheetPremiumBlocker = bottomSheetPremiumBlocker;
    this.disclosureButton = disclosureButton;
    this.disclosureText = disclosureText;
    this.disclosureView = disclosureView;
    this.fragmentContainer = fragmentContainer;
    this.productDetailsList = productDetailsList;
    this.productImage = productImage;
    this.productImageSponsored = productImageSponsored;
    this.productLayout = productLayout;
    this.productRatingContainer = productRatingContainer;
    this.ratingLayout = ratingLayout;
    this.shimmerView = shimmerView;
    this.toolbarLayout = toolbarLayout;
    this.tooltip = tooltip;
    this.userSubmittedLayout = userSubmittedLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent. Attachment is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Seventeen children are checked in field order, with plain views and included layouts
    // interleaved. If appbar_layout is present but back_btn is missing, id holds R.id.back_btn at
    // the break, and none of the nested bindings are attempted.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_premium_blocker;
      // Found as a plain View because the concrete type belongs to the included layout. The null
      // check here covers only the include's root, not the views inside it.
      View bottomSheetPremiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPremiumBlocker == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked. A failure inside the included layout
      // propagates out of this method unchanged, and the lookups after it never run.
      BottomSheetPremiumBlockerBinding bindingBottomSheetPremiumBlocker = BottomSheetPremiumBlockerBinding.bind(bottomSheetPremiumBlocker);

      id = R.id.disclosure_button;
      MaterialButton disclosureButton = ViewBindings.findChildViewById(rootView, id);
      if (disclosureButton == null) {
        break missingId;
      }

      id = R.id.disclosure_text;
      TextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.disclosure_view;
      NestedScrollView disclosureView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.product_details_list;
      RecyclerView productDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsList == null) {
        break missingId;
      }

      id = R.id.product_image;
      // findChildViewById is generic and returns whatever type the variable expects. A view of a
      // different class under this id fails with ClassCastException at this assignment rather than
      // producing null.
      SquareImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_sponsored;
      ImageView productImageSponsored = ViewBindings.findChildViewById(rootView, id);
      if (productImageSponsored == null) {
        break missingId;
      }

      id = R.id.product_layout;
      CoordinatorLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // Nested bind for the rating include. Any exception it throws propagates directly, so the
      // missing-view message here is only produced for ids checked in this method.
      ListitemProductRatingBinding bindingProductRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.rating_layout;
      FrameLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Binds the shimmer placeholder include. ActivityRecentlyAddedBinding uses the same
      // shimmer_view id with a different binding class, ViewShimmerVerticalProductListBinding.
      ViewShimmerProductPageBinding bindingShimmerView = ViewShimmerProductPageBinding.bind(shimmerView);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ActivityProductReviewsBinding binds its toolbar_layout id with this same
      // ViewProductToolbarBinding type.
      ViewProductToolbarBinding bindingToolbarLayout = ViewProductToolbarBinding.bind(toolbarLayout);

      id = R.id.tooltip;
      View tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      // Nested bind for the tooltip include. It runs before user_submitted_layout is looked up, so
      // a tooltip failure hides any problem with that later view.
      ActionTooltipBinding bindingTooltip = ActionTooltipBinding.bind(tooltip);

      id = R.id.user_submitted_layout;
      View userSubmittedLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSubmittedLayout == null) {
        break missingId;
      }
      // The last nested bind. Once it succeeds, every child required by this binding has been
      // found.
      ViewUserSubmittedProductBinding bindingUserSubmittedLayout = ViewUserSubmittedProductBinding.bind(userSubmittedLayout);

      // The root cast happens last, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after every child and nested binding has succeeded.
      return new ActivityProductPageBinding((CoordinatorLayout) rootView, appbarLayout, backBtn,
          bindingBottomSheetPremiumBlocker, disclosureButton, disclosureText, disclosureView,
          fragmentContainer, productDetailsList, productImage, productImageSponsored, productLayout,
          bindingProductRatingContainer, ratingLayout, bindingShimmerView, bindingToolbarLayout,
          bindingTooltip, bindingUserSubmittedLayout);
    }
    // Reports the id from the last assignment before the break. Errors raised inside nested binds
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
