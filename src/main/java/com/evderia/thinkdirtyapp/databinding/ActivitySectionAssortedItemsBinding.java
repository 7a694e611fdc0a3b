/*
 * Holds typed references to the views of the activity_section_assorted_items layout. These include
 * a ViewPager2, a RecyclerView, a MaterialButton and three nested bindings for the action_tooltip,
 * shimmer_view and sponsored subtrees. inflate builds the tree from
 * R.layout.activity_section_assorted_items and passes it to bind. bind looks up thirteen views in
 * a fixed order and binds each nested subtree through its own binding class. It throws a
 * NullPointerException naming the first ID it cannot find, and the root must be a LinearLayout.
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

/**
 * Use the static factory methods to create a new instance of
 * this class.
 */
@SuppressWarnings("unchecked")
public final class ActivitySectionAssortedItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that ActionTooltipBinding.bind created over the action_tooltip subtree. The
   * subtree's view itself is not kept.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final RecyclerView assortedItemProductRecyclerview;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView discountPercentage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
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
   * Nested binding over the shimmer_view subtree, of the same type that
   * ActivitySectionBadgesBinding uses for its own shimmer_view.
   */
  @NonNull
  public final ViewShimmerHomeSectionsBinding shimmerView;

  @NonNull
  public final MaterialButton shopButton;

  /**
   * Nested binding over the sponsored subtree, built by ViewSponsoredBinding.bind.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  /**
   * The constructor is private, so every instance comes from bind after all thirteen lookups have
   * succeeded. It only stores what it is given.
   */
  private ActivitySectionAssortedItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip,
      @NonNull RecyclerView assortedItemProductRecyclerview, @NonNull ImageView backBtn,
      @NonNull TextView discountPercentage, @NonNull View discountPercentageBorder,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imageViewPager,
      @NonNull ImageView logo, @NonNull FrameLayout sectionLayout,
      @NonNull ImageButton shareButton, @NonNull ViewShimmerHomeSectionsBinding shimmerView,
      @NonNull MaterialButton shopButton, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.assortedItemProductRecyclerview = assortedItemProductRecyclerview;
    this.backBtn = backBtn;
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
  public static ActivitySectionAssortedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionAssortedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned and parent only
    // supplies LayoutParams. Attaching happens on the next lines and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_section_assorted_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionAssortedItemsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: the first lookup that returns null breaks to the throw below, and the later
    // lookups never run.
    missingId: {
      id = R.id.action_tooltip;
      // Found as a plain View because it is handed straight to ActionTooltipBinding.bind, which
      // resolves the views inside it. That call can throw for a missing inner view before the
      // later lookups here run.
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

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
      // Binds the shimmer_view subtree through its own class. A failure inside it surfaces from
      // that class's bind, not from the throw in this method.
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
      // Last lookup. The sponsored subtree is wrapped the same way as action_tooltip and
      // shimmer_view.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // The cast to LinearLayout throws a ClassCastException if the root is another type, even
      // when every ID was found.
      return new ActivitySectionAssortedItemsBinding((LinearLayout) rootView, binding_actionTooltip,
          assortedItemProductRecyclerview, backBtn, discountPercentage, discountPercentageBorder,
          imageIndicator, imageViewPager, logo, sectionLayout, shareButton, binding_shimmerView,
          shopButton, binding_sponsored);
    }
    // getResourceName turns the int ID into a readable name such as package:id/share_button for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
