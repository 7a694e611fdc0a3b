/*
 * Binds the activity_submit_product layout, a form with text inputs, front and back image pickers,
 * a barcode scan entry, OCR labels and an error panel, to typed fields. Both inflate overloads
 * inflate the layout without letting the inflater attach it and then call bind, which resolves all
 * twenty-three ids under the root before constructing. Two different roots are involved. One is
 * the outer LinearLayout returned by getRoot, and the other is a ScrollView found inside it under
 * the id rootView and exposed as the public rootView field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class ActivitySubmitProductBinding implements ViewBinding {
  /**
   * Outer LinearLayout handed to bind. The trailing underscore keeps it apart from the public
   * rootView field, which holds a different view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final TextView ingredientTitle;

  @NonNull
  public final TextInputEditText ingredients;

  @NonNull
  public final TextView ocrDesc;

  @NonNull
  public final TextView ocrIng;

  /**
   * Inner ScrollView carrying the id rootView, a descendant of the outer root rather than the root
   * itself. Callers who want the inflated top view must use getRoot instead.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView scanBarcode;

  @NonNull
  public final LinearLayout scanBarcodeLayout;

  @NonNull
  public final LinearLayout selectBackImageLayout;

  @NonNull
  public final LinearLayout selectFrontImageLayout;

  @NonNull
  public final MaterialAutoCompleteTextView submitEditTextBrand;

  @NonNull
  public final TextInputEditText submitEditTextProduct;

  @NonNull
  public final TextInputEditText submitEditTextUPC;

  /**
   * Wrapper around the UPC input. submitEditTextUPC is looked up separately, so both the wrapper
   * and the field itself are available and both must exist.
   */
  @NonNull
  public final TextInputLayout submitUpcLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView upcErrorText;

  @NonNull
  public final Button viewProduct;

  /**
   * Here rootView_ is the outer LinearLayout and rootView is the inner ScrollView, the reverse of
   * how these two views are named inside bind.
   */
  private ActivitySubmitProductBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView backImage, @NonNull LinearLayout backLayout, @NonNull TextView descTitle,
      @NonNull TextInputEditText description, @NonNull ConstraintLayout errorLayout,
      @NonNull ImageView frontImage, @NonNull LinearLayout frontLayout,
      @NonNull TextView ingredientTitle, @NonNull TextInputEditText ingredients,
      @NonNull TextView ocrDesc, @NonNull TextView ocrIng, @NonNull ScrollView rootView,
      @NonNull ImageView scanBarcode, @NonNull LinearLayout scanBarcodeLayout,
      @NonNull LinearLayout selectBackImageLayout, @NonNull LinearLayout selectFrontImageLayout,
      @NonNull MaterialAutoCompleteTextView submitEditTextBrand,
      @NonNull TextInputEditText submitEditTextProduct, @NonNull TextInputEditText submitEditTextUPC,
      @NonNull TextInputLayout submitUpcLayout, @NonNull Toolbar toolbar,
      @NonNull TextView upcErrorText, @NonNull Button viewProduct) {
    // The outer root goes to the private field that getRoot returns.
    this.rootView_ = rootView_;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.descTitle = descTitle;
    this.description = description;
    this.errorLayout = errorLayout;
    this.frontImage = frontImage;
    this.frontLayout = frontLayout;
    this.ingredientTitle = ingredientTitle;
    this.ingredients = ingredients;
    this.ocrDesc = ocrDesc;
    this.ocrIng = ocrIng;
    // The inner ScrollView goes to the public field.
    this.rootView = rootView;
    this.scanBarcode = scanBarcode;
    this.scanBarcodeLayout = scanBarcodeLayout;
    this.selectBackImageLayout = selectBackImageLayout;
    this.selectFrontImageLayout = selectFrontImageLayout;
    this.submitEditTextBrand = submitEditTextBrand;
    this.submitEditTextProduct = submitEditTextProduct;
    this.submitEditTextUPC = submitEditTextUPC;
    this.submitUpcLayout = submitUpcLayout;
    this.toolbar = toolbar;
    this.upcErrorText = upcErrorText;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere and its layout_ attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivitySubmitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; the parent is still passed so the root gets
    // LayoutParams from it. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_submit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * In this method the parameter rootView is the outer root, while the local rootView_ below is
   * the inner ScrollView. The twenty-three ids are checked in order, and the first missing one
   * ends the search and is the only one reported.
   */
  @NonNull
  public static ActivitySubmitProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.descTitle;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.ingredientTitle;
      TextView ingredientTitle = ViewBindings.findChildViewById(rootView, id);
      if (ingredientTitle == null) {
        break missingId;
      }

      id = R.id.ingredients;
      TextInputEditText ingredients = ViewBindings.findChildViewById(rootView, id);
      if (ingredients == null) {
        break missingId;
      }

      id = R.id.ocrDesc;
      TextView ocrDesc = ViewBindings.findChildViewById(rootView, id);
      if (ocrDesc == null) {
        break missingId;
      }

      id = R.id.ocrIng;
      TextView ocrIng = ViewBindings.findChildViewById(rootView, id);
      if (ocrIng == null) {
        break missingId;
      }

      // The id rootView names an inner ScrollView, so this search looks for a descendant of the
      // parameter. The result is held in the local rootView_ so that it does not clash with the
      // parameter's name.
      id = R.id.rootView;
      ScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scanBarcode;
      ImageView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.scan_barcode_layout;
      LinearLayout scanBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.selectBackImageLayout;
      LinearLayout selectBackImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBackImageLayout == null) {
        break missingId;
      }

      id = R.id.selectFrontImageLayout;
      LinearLayout selectFrontImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFrontImageLayout == null) {
        break missingId;
      }

      id = R.id.submitEditTextBrand;
      MaterialAutoCompleteTextView submitEditTextBrand = ViewBindings.findChildViewById(rootView, id);
      if (submitEditTextBrand == null) {
        break missingId;
      }

      id = R.id.submitEditTextProduct;
      TextInputEditText submitEditTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (submitEditTextProduct == null) {
        break missingId;
      }

      id = R.id.submitEditTextUPC;
      TextInputEditText submitEditTextUPC = ViewBindings.findChildViewById(rootView, id);
      if (submitEditTextUPC == null) {
        break missingId;
      }

      // A missing wrapper aborts the bind even though the UPC EditText inside it was already
      // found.
      id = R.id.submit_upc_layout;
      TextInputLayout submitUpcLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitUpcLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upc_error_text;
      TextView upcErrorText = ViewBindings.findChildViewById(rootView, id);
      if (upcErrorText == null) {
        break missingId;
      }

      id = R.id.view_product;
      Button viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      // Argument order matters here. The cast outer root fills the constructor's rootView_ slot,
      // and the local rootView_ ScrollView, thirteenth in the list, fills its rootView slot. The
      // cast throws ClassCastException if the parameter is not a LinearLayout.
      return new ActivitySubmitProductBinding((LinearLayout) rootView, backImage, backLayout,
          descTitle, description, errorLayout, frontImage, frontLayout, ingredientTitle,
          ingredients, ocrDesc, ocrIng, rootView_, scanBarcode, scanBarcodeLayout,
          selectBackImageLayout, selectFrontImageLayout, submitEditTextBrand, submitEditTextProduct,
          submitEditTextUPC, submitUpcLayout, toolbar, upcErrorText, viewProduct);
    }
    // Example: if only upc_error_text is absent, twenty-one checks pass and id holds
    // R.id.upc_error_text when the block is left. The thrown message then ends in
    // id/upc_error_text, and the view_product check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
