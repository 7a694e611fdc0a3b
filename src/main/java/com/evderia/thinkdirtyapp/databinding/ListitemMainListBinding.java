/*
 * Wraps one inflated main-list row and exposes its child views as typed final fields, so callers
 * need no repeated id lookups. The two inflate methods build the view tree from the row layout and
 * pass its root to bind. bind looks up every required child in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find. The rating container
 * is bound through ListitemProductRatingBinding.bind, so that container's own required children
 * are checked in the same call. Fields are final once built, and getRoot returns the FrameLayout
 * that was handed to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemMainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView listId;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView noProductsImage;

  @NonNull
  public final ConstraintLayout noProductsLayout;

  @NonNull
  public final TextView noProductsText;

  @NonNull
  public final SquareImageView product1;

  @NonNull
  public final SquareImageView product2;

  @NonNull
  public final SquareImageView product3;

  @NonNull
  public final LinearLayout productImagesLayout;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the rating row's children
   * through that object's own fields.
   */
  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final TextView textListCounter;

  @NonNull
  public final TextView textListName;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ListitemMainListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull TextView listId,
      @NonNull ImageView listImage, @NonNull ImageView noProductsImage,
      @NonNull ConstraintLayout noProductsLayout, @NonNull TextView noProductsText,
      @NonNull SquareImageView product1, @NonNull SquareImageView product2,
      @NonNull SquareImageView product3, @NonNull LinearLayout productImagesLayout,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull TextView textListCounter, @NonNull TextView textListName) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.listId = listId;
    this.listImage = listImage;
    this.noProductsImage = noProductsImage;
    this.noProductsLayout = noProductsLayout;
    this.noProductsText = noProductsText;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
    this.productImagesLayout = productImagesLayout;
    this.productRatingContainer = productRatingContainer;
    this.textListCounter = textListCounter;
    this.textListName = textListName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the view returned is
    // the row root rather than the parent. Passing parent still lets the inflater build layout
    // parameters that suit that container.
    View root = inflater.inflate(R.layout.listitem_main_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMainListBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the shared error path after the block can report which
    // view was absent.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor and falls
    // through to the throw. Only the first missing id in this order is reported: if cardView1 and
    // cardView2 are found but cardView3 is not, id still holds R.id.cardView3 at the break.
    missingId: {
      id = R.id.cardView1;
      // The lookup is generic, so assigning its result to a CardView local throws
      // ClassCastException if the view with this id has another class.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.list_id;
      TextView listId = ViewBindings.findChildViewById(rootView, id);
      if (listId == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.no_products_image;
      ImageView noProductsImage = ViewBindings.findChildViewById(rootView, id);
      if (noProductsImage == null) {
        break missingId;
      }

      id = R.id.no_products_layout;
      ConstraintLayout noProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProductsLayout == null) {
        break missingId;
      }

      id = R.id.no_products_text;
      TextView noProductsText = ViewBindings.findChildViewById(rootView, id);
      if (noProductsText == null) {
        break missingId;
      }

      id = R.id.product1;
      SquareImageView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      SquareImageView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = R.id.product3;
      SquareImageView product3 = ViewBindings.findChildViewById(rootView, id);
      if (product3 == null) {
        break missingId;
      }

      id = R.id.product_images_layout;
      LinearLayout productImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImagesLayout == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      // Looked up as a plain View because it goes straight to the nested binding's bind, which
      // runs its own checks and can throw for an id inside that container.
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.textListCounter;
      TextView textListCounter = ViewBindings.findChildViewById(rootView, id);
      if (textListCounter == null) {
        break missingId;
      }

      id = R.id.textListName;
      TextView textListName = ViewBindings.findChildViewById(rootView, id);
      if (textListName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a FrameLayout then
      // throws ClassCastException rather than the NullPointerException below.
      return new ListitemMainListBinding((FrameLayout) rootView, cardView1, cardView2, cardView3,
          listId, listImage, noProductsImage, noProductsLayout, noProductsText, product1, product2,
          product3, productImagesLayout, binding_productRatingContainer, textListCounter,
          textListName);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/cardView3, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
