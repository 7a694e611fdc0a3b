/*
 * Gives direct, typed access to the views of the activity_section_small_assorted_items layout.
 * inflate parses the layout, optionally adds it to a parent, and hands the root to bind. bind
 * resolves twelve children by id; three of them (action_tooltip, shimmer_view, sponsored) are
 * turned into their own binding objects. The result is created only once all lookups have passed,
 * and the first missing id ends the search with an exception naming that id.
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

public final class ActivitySectionSmallAssortedItemsBinding implements ViewBinding {
  /**
   * Private root view. getRoot is the only way out, and its LinearLayout type relies on the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding wrapped around the action_tooltip view, so its inner views are fields on this
   * object rather than separate lookups.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  /**
   * The list for this section, found under assorted_item_product_recyclerview. It takes the place
   * the brands layout gives to its own product list.
   */
  @NonNull
  public final RecyclerView assortedItemProductRecyclerview;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final View discountPercentageBorder;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final FrameLayout sectionLayout;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Holds the binding of the shimmer_view sub-layout, built only after the plain view was found.
   */
  @NonNull
  public final ViewShimmerHomeSectionsBinding shimmerView;

  @NonNull
  public final MaterialButton shopButton;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ActivitySectionSmallAssortedItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip,
      @NonNull RecyclerView assortedItemProductRecyclerview, @NonNull ImageView backBtn,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imageViewPager,
      @NonNull FrameLayout sectionLayout, @NonNull ImageButton shareButton,
      @NonNull ViewShimmerHomeSectionsBinding shimmerView, @NonNull MaterialButton shopButton,
      @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.assortedItemProductRecyclerview = assortedItemProductRecyclerview;
    this.backBtn = backBtn;
    this.discountPercentage = discountPercentage;
    this.discountPercentageBorder = discountPercentageBorder;
    this.imageIndicator = imageIndicator;
    this.imageViewPager = imageViewPager;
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
  public static ActivitySectionSmallAssortedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unattached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionSmallAssortedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView instead. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_section_small_assorted_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionSmallAssortedItemsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      // Lookup order follows the constructor's parameter order. Only the first missing id is
      // reported, even if several are absent.
      id = R.id.assorted_item_product_recyclerview;
      RecyclerView assortedItemProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (assortedItemProductRecyclerview == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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
      // ViewShimmerHomeSectionsBinding.bind runs its own lookups inside this sub-layout and can
      // throw for an id missing there.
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

      // Every lookup passed. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivitySectionSmallAssortedItemsBinding((LinearLayout) rootView,
          binding_actionTooltip, assortedItemProductRecyclerview, backBtn, discountPercentage,
          discountPercentageBorder, imageIndicator, imageViewPager, sectionLayout, shareButton,
          binding_shimmerView, shopButton, binding_sponsored);
    }
    // Example: with sponsored absent, id is R.id.sponsored when the block exits, and
    // getResourceName turns it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
