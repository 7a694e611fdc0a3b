/*
 * Binds the sponsored brand layout, a CoordinatorLayout root holding a fragment container, a
 * ConstraintLayout, three TextViews, an image ViewPager2, a logo ImageView, a product RecyclerView
 * and an included filter layout. bind resolves the views by ID in the order written and stops at
 * the first missing one with a NullPointerException that names it. The filter layout is handled
 * differently. Its root view is found here and passed to ViewFilterLayoutBinding.bind, and the
 * binding that call returns is stored instead of the raw view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evderia.thinkdirtyapp.R;

public final class FragmentSponsoredBrandBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView brandDescriptionFragmentContainer;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  /**
   * Holds the binding returned by ViewFilterLayoutBinding.bind, not the filter layout view itself.
   */
  @NonNull
  public final ViewFilterLayoutBinding filterLayout;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView productList;

  /**
   * Private, so bind supplies every argument after its null checks, including the nested filter
   * binding.
   */
  private FragmentSponsoredBrandBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView brandDescriptionFragmentContainer,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull ViewFilterLayoutBinding filterLayout,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imageViewPager,
      @NonNull ImageView logo, @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.brandDescriptionFragmentContainer = brandDescriptionFragmentContainer;
    this.emptyLayout = emptyLayout;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.filterLayout = filterLayout;
    this.imageIndicator = imageIndicator;
    this.imageViewPager = imageViewPager;
    this.logo = logo;
    this.productList = productList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsoredBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsoredBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, while a non-null parent still
    // gives it layout params.
    View root = inflater.inflate(R.layout.fragment_sponsored_brand, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsoredBrandBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // A failure at any step leaves id at that step's ID. So a missing image_indicator is reported
    // as image_indicator, even though filter_layout was already found and bound.
    missingId: {
      id = R.id.brand_description_fragment_container;
      FragmentContainerView brandDescriptionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandDescriptionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.empty_text2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // Typed only as View because its one use is as the argument to ViewFilterLayoutBinding.bind.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown from the nested bind propagates
      // out of this method, and the views after filter_layout are never checked.
      ViewFilterLayoutBinding binding_filterLayout = ViewFilterLayoutBinding.bind(filterLayout);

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

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentSponsoredBrandBinding((CoordinatorLayout) rootView,
          brandDescriptionFragmentContainer, emptyLayout, emptyText1, emptyText2,
          binding_filterLayout, imageIndicator, imageViewPager, logo, productList);
    }
    // For an absent logo, id is R.id.logo and the message ends with <package>:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
