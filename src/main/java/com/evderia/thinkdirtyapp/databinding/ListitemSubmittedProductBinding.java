/*
 * Inflates or wraps the submitted product list item and exposes ten bound members. Eight of them
 * are child views found by id, one is a nested binding for the added-to-db sub-layout, and one is
 * the root again under the name listItemForeground. bind walks the ids in a fixed order; each step
 * either captures its view or breaks out with id set to the one that failed. The shared tail then
 * converts that id to a resource name for a NullPointerException. inflate only inflates detached,
 * optionally attaches to the parent, and hands the view to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemSubmittedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding that wraps the included sub-layout, not a plain view; the views
   * inside that sub-layout are reached through its own fields.
   */
  @NonNull
  public final ViewSubmittedProductAddedBinding addedToDb;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView brand;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout listItemForeground;

  @NonNull
  public final ConstraintLayout listitemLikes;

  @NonNull
  public final TextView productId;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  private ListitemSubmittedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSubmittedProductAddedBinding addedToDb, @NonNull TextView barcode,
      @NonNull ImageView barcodeImage, @NonNull TextView brand, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout listItemForeground, @NonNull ConstraintLayout listitemLikes,
      @NonNull TextView productId, @NonNull ImageView productImage,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.addedToDb = addedToDb;
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.brand = brand;
    this.linearLayout = linearLayout;
    this.listItemForeground = listItemForeground;
    this.listitemLikes = listitemLikes;
    this.productId = productId;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSubmittedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSubmittedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_submitted_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSubmittedProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.added_to_db;
      // The included view is looked up as a plain View because only its presence is checked here.
      // The typed wrapper is built on the next line by the nested binding's own bind.
      View addedToDb = ViewBindings.findChildViewById(rootView, id);
      if (addedToDb == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its bind runs even if a later
      // id in this layout turns out to be missing.
      ViewSubmittedProductAddedBinding binding_addedToDb = ViewSubmittedProductAddedBinding.bind(addedToDb);

      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This field is taken from the root by a cast rather than by id, since the child lookup
      // searches only beneath the root. It has no failure path of its own.
      ConstraintLayout listItemForeground = (ConstraintLayout) rootView;

      id = R.id.listitem_likes;
      ConstraintLayout listitemLikes = ViewBindings.findChildViewById(rootView, id);
      if (listitemLikes == null) {
        break missingId;
      }

      id = R.id.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several ids are missing the exception names the
      // first one; for example, added_to_db is reported before barcode.
      return new ListitemSubmittedProductBinding((ConstraintLayout) rootView, binding_addedToDb,
          barcode, barcodeImage, brand, linearLayout, listItemForeground, listitemLikes, productId,
          productImage, productTitle);
    }
    // The id left over from the failed step becomes its package:type/entry resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
