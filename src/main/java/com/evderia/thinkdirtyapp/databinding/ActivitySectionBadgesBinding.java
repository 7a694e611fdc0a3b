/*
 * Holds typed references to the views of the activity_section_badges layout: an ImageView pair, a
 * ViewPager2 with a TextView indicator, a RecyclerView, a FrameLayout, an ImageButton and nested
 * bindings for the action_tooltip, shimmer_view and sponsored subtrees. inflate builds the tree
 * from R.layout.activity_section_badges and passes it to bind. bind finds the eleven views in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. It reuses the
 * same nested binding types as ActivitySectionAssortedItemsBinding.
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

import com.evderia.thinkdirtyapp.R;

/**
 * Use the static factory methods to create a new instance of
 * this class.
 */
@SuppressWarnings("unchecked")
public final class ActivitySectionBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the action_tooltip subtree, built in bind by ActionTooltipBinding.bind.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout sectionLayout;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Nested binding over shimmer_view rather than the view itself.
   */
  @NonNull
  public final ViewShimmerHomeSectionsBinding shimmerView;

  /**
   * Nested binding over the sponsored subtree, built by ViewSponsoredBinding.bind.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  /**
   * The constructor is private, so instances exist only after bind has found all eleven views.
   */
  private ActivitySectionBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull ImageView backBtn,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imageViewPager,
      @NonNull RecyclerView list, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull FrameLayout sectionLayout, @NonNull ImageButton shareButton,
      @NonNull ViewShimmerHomeSectionsBinding shimmerView, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.backBtn = backBtn;
    this.imageIndicator = imageIndicator;
    this.imageViewPager = imageViewPager;
    this.list = list;
    this.logo = logo;
    this.name = name;
    this.sectionLayout = sectionLayout;
    this.shareButton = shareButton;
    this.shimmerView = shimmerView;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not parent, is returned. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_section_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBadgesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // The first null lookup breaks to the throw at the end, and later IDs are not checked.
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // May throw from inside ActionTooltipBinding.bind if the tooltip subtree lacks one of its
      // own views. In that case the exception comes from there, not from this method's throw.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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
      // Wraps shimmer_view in its own binding. A view missing inside it fails in that class's
      // bind.
      ViewShimmerHomeSectionsBinding binding_shimmerView = ViewShimmerHomeSectionsBinding.bind(shimmerView);

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      // Last lookup. The sponsored subtree is wrapped the same way as the other two nested
      // bindings.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // Casts the root to LinearLayout, which fails with a ClassCastException for any other root
      // type.
      return new ActivitySectionBadgesBinding((LinearLayout) rootView, binding_actionTooltip, backBtn,
          imageIndicator, imageViewPager, list, logo, name, sectionLayout, shareButton,
          binding_shimmerView, binding_sponsored);
    }
    // The message uses the full resource name, for example package:id/list, so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
