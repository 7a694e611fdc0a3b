/*
 * Holds typed references to the views of the activity_section_brands layout, so callers read
 * fields instead of repeating lookups. Both inflate overloads parse the layout and then call bind.
 * bind finds thirteen children by id and wraps three of them in their own binding objects. It then
 * builds the instance through the private constructor. Lookups run in a fixed order and stop at
 * the first absent id, so removing or renaming any of these ids in the layout fails when bind
 * runs, not later when a field is used.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivitySectionBrandsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding object for the included tooltip sub-layout, not the raw view. Its own children are
   * reached as fields of this object.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView brandsProductRecyclerview;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout sectionLayout;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Like actionTooltip and sponsored, this holds a nested binding built from the view found under
   * shimmer_view, so a missing child inside that sub-layout also makes bind fail.
   */
  @NonNull
  public final ViewShimmerHomeSectionsBinding shimmerView;

  @NonNull
  public final MaterialButton shopButton;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  /**
   * Reached only from bind after every lookup has succeeded, which is why every field can be final
   * and non-null. Its parameter order must match the call at the end of bind.
   */
  private ActivitySectionBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull ImageView backBtn,
      @NonNull RecyclerView brandsProductRecyclerview, @NonNull TextView discountPercentage,
      @NonNull View discountPercentageBorder, @NonNull TextView imageIndicator,
      @NonNull ViewPager2 imageViewPager, @NonNull ImageView logo,
      @NonNull FrameLayout sectionLayout, @NonNull ImageButton shareButton,
      @NonNull ViewShimmerHomeSectionsBinding shimmerView, @NonNull MaterialButton shopButton,
      @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.backBtn = backBtn;
    this.brandsProductRecyclerview = brandsProductRecyclerview;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.imageIndicator = imageIndicator;
    this.imageViewPager = imageViewPager;
    this.logo = logo;
    this.sectionLayout = sectionLayout;
    this.shareButton = shareButton;
    this.shimmerView = shimmerView;
    this.shopButton = shopButton;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_section_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBrandsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left early it still holds
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ActionTooltipBinding.bind
      // never receives null. If that sub-layout lacks one of its own ids, it throws by itself.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.brands_product_recyclerview;
      RecyclerView brandsProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandsProductRecyclerview == null) {
        break missingId;
      }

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

      id = R.id.image_indicator;
      TextView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.section_layout;
      FrameLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerHomeSectionsBinding binding_shimmerView = ViewShimmerHomeSectionsBinding.bind(shimmerView);

      id = R.id.shop_button;
      MaterialButton shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySectionBrandsBinding((LinearLayout) rootView, binding_actionTooltip,
          backBtn, brandsProductRecyclerview, discountPercentage, discountPercentageBorder,
          imageIndicator, imageViewPager, logo, sectionLayout, shareButton, binding_shimmerView,
          shopButton, binding_sponsored);
    }
    // Example: if shop_button is absent, the ten earlier lookups pass, id holds R.id.shop_button,
    // and the message ends with a resource name of the form package:id/shop_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
