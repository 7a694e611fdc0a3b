/*
 * Wraps the view tree of R.layout.activity_ingredient_search in an object whose public final
 * fields hold its views and the bindings of its nested sub-layouts. An instance comes either from
 * inflate, which builds the tree from the layout and then binds it, or from bind, which takes a
 * tree built elsewhere. bind looks up each child by id in a fixed order and throws at the first
 * one missing, so it never returns a partial object and every field of an instance is non-null.
 * Three fields are bindings rather than views, each made by calling bind on the child view found
 * under its id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evderia.thinkdirtyapp.R;

public final class ActivityIngredientSearchBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so it must be this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Binding for the view with id ingredient_details rather than the view itself; the views inside
   * that sub-tree are reached through its own fields.
   */
  @NonNull
  public final IngredientDetailsBinding ingredientDetails;

  @NonNull
  public final LinearLayout ingredientDetailsContainer;

  @NonNull
  public final ConstraintLayout ingredientHeaderLayout;

  @NonNull
  public final ImageView ingredientImage;

  @NonNull
  public final TextView ingredientName;

  @NonNull
  public final TextView organic;

  @NonNull
  public final RecyclerView productList;

  /**
   * Like ingredientDetails, a nested binding, here over the view with id product_rating_container.
   */
  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final TabLayout searchIngredientsTabLayout;

  /**
   * Nested binding over the view with id shimmer_view; ActivityLikesBinding and
   * ActivityListBinding hold the same binding type under the same id.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which passes values only after every lookup has
   * succeeded; the argument order must match the call at the end of bind.
   */
  private ActivityIngredientSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull IngredientDetailsBinding ingredientDetails,
      @NonNull LinearLayout ingredientDetailsContainer,
      @NonNull ConstraintLayout ingredientHeaderLayout, @NonNull ImageView ingredientImage,
      @NonNull TextView ingredientName, @NonNull TextView organic,
      @NonNull RecyclerView productList, @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull TabLayout searchIngredientsTabLayout,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ingredientDetails = ingredientDetails;
    this.ingredientDetailsContainer = ingredientDetailsContainer;
    this.ingredientHeaderLayout = ingredientHeaderLayout;
    this.ingredientImage = ingredientImage;
    this.ingredientName = ingredientName;
    this.organic = organic;
    this.productList = productList;
    this.productRatingContainer = productRatingContainer;
    this.searchIngredientsTabLayout = searchIngredientsTabLayout;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-supplied layout params and the returned tree is
   * left detached.
   */
  @NonNull
  public static ActivityIngredientSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root, so the returned View is the
    // layout's own root rather than parent; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_ingredient_search, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached, so both inflate forms end
    // here.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; it throws NullPointerException naming the
   * first missing id, and ClassCastException if the root or a found view has a different type from
   * its field.
   */
  @NonNull
  public static ActivityIngredientSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_details;
      // Kept as a plain View because only the binding built from it is stored;
      // IngredientDetailsBinding.bind checks the views inside it and can throw with its own
      // missing id.
      View ingredientDetails = ViewBindings.findChildViewById(rootView, id);
      if (ingredientDetails == null) {
        break missingId;
      }
      IngredientDetailsBinding binding_ingredientDetails = IngredientDetailsBinding.bind(ingredientDetails);

      id = R.id.ingredient_details_container;
      LinearLayout ingredientDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ingredientDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ingredient_header_layout;
      ConstraintLayout ingredientHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ingredientHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_image;
      ImageView ingredientImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ingredientImage == null) {
        break missingId;
      }

      id = R.id.ingredient_name;
      TextView ingredientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      id = R.id.organic;
      TextView organic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organic == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.search_ingredients_tab_layout;
      TabLayout searchIngredientsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchIngredientsTabLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 13 child lookups succeeded; the cast of rootView to LinearLayout
      // still throws if the tree's root has another type.
      return new ActivityIngredientSearchBinding((LinearLayout) rootView, emptyLayout,
          binding_ingredientDetails, ingredientDetailsContainer, ingredientHeaderLayout,
          ingredientImage, ingredientName, organic, productList, binding_productRatingContainer,
          searchIngredientsTabLayout, binding_shimmerView, toolbar, toolbarTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into a readable
    // name; for example, if only toolbar_title is absent, the message ends in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
