/*
 * Binds the ingredient search result row: an ingredient name, a search icon and an embedded
 * product rating block. inflate creates the layout and hands its root to bind. bind looks up the
 * three children in order and wraps the rating container in a ListitemProductRatingBinding, so
 * callers reach the rating views through that nested binding rather than directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ingredientName;

  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final ImageView searchIcon;

  private ListitemIngredientSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ingredientName,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.ingredientName = ingredientName;
    this.productRatingContainer = productRatingContainer;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_ingredient_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the block with id holding the missing view's id, which the thrown
    // message then names.
    missingId: {
      id = R.id.ingredient_name;
      TextView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      // Found as a plain View because only the nested binding needs the concrete type; its
      // presence is checked before that bind call.
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here before searchIcon is looked
      // up.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ListitemIngredientSearchItemBinding((LinearLayout) rootView, ingredientName,
          binding_productRatingContainer, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
