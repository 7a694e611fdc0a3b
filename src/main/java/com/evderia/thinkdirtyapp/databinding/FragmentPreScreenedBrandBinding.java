/*
 * Binds the fragment_pre_screened_brand layout under a CoordinatorLayout root. The layout has an
 * empty-state group with two texts, an included filter layout wrapped in its own binding, a
 * ViewPager2, a logo ImageView and a product RecyclerView. inflate builds the tree and passes its
 * root to bind. bind looks up all seven children by id in a fixed order and builds the object only
 * when each is found; otherwise it throws for the first missing one. The lookup order matches the
 * constructor's argument order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evderia.thinkdirtyapp.R;

public final class FragmentPreScreenedBrandBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  /**
   * Wraps the included filter layout's root in its binding type rather than exposing it as a plain
   * View.
   */
  @NonNull
  public final ViewFilterLayoutBinding filterLayout;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView productList;

  private FragmentPreScreenedBrandBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull ViewFilterLayoutBinding filterLayout,
      @NonNull ViewPager2 imageViewPager, @NonNull ImageView logo,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.filterLayout = filterLayout;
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
  public static FragmentPreScreenedBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreScreenedBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the CoordinatorLayout itself, as bind's cast requires. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_screened_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreScreenedBrandBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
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
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested bind runs before image_view_pager is looked up, so an exception inside it stops
      // binding there.
      ViewFilterLayoutBinding binding_filterLayout = ViewFilterLayoutBinding.bind(filterLayout);

      id = R.id.image_view_pager;
      // Assigning to ViewPager2 casts the found view, so a view with this id of another type
      // throws ClassCastException instead of reporting a missing view.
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

      // All seven lookups succeeded; the root must be a CoordinatorLayout or the cast throws.
      return new FragmentPreScreenedBrandBinding((CoordinatorLayout) rootView, emptyLayout,
          emptyText1, emptyText2, binding_filterLayout, imageViewPager, logo, productList);
    }
    // For example, with logo absent but every earlier id present, id is R.id.logo and the message
    // ends with its resource name in package:id/logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
