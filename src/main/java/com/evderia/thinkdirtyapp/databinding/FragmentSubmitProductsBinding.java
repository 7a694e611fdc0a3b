/*
 * Holds typed references to the named views of the submit-products layout, so a screen can reach
 * them without repeated lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout resource and pass its root to bind, or by calling bind on a view tree
 * it already has. bind finds each required child by id in a fixed sequence. If any child is not
 * found, it stops and throws a NullPointerException naming that id's resource; otherwise it hands
 * every view to the private constructor. getRoot returns the ScrollView at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so
 * inflate and bind are the only ways to obtain one.
 */
public final class FragmentSubmitProductsBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the view that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView_;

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
   * Refers to the same object as rootView_, because bind passes the cast root view for both. It is
   * the layout root exposed as a public field, not a child view.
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

  /**
   * Unlike the other text inputs here, the brand field is a MaterialAutoCompleteTextView rather
   * than a TextInputEditText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView submitEditTextBrand;

  @NonNull
  public final TextInputEditText submitEditTextProduct;

  @NonNull
  public final TextInputEditText submitEditTextUPC;

  @NonNull
  public final TextInputLayout submitUpcLayout;

  @NonNull
  public final TextView upcErrorText;

  @NonNull
  public final Button viewProduct;

  /**
   * Only stores references and performs no checks, because bind has already confirmed that every
   * argument was found.
   */
  private FragmentSubmitProductsBinding(@NonNull ScrollView rootView_, @NonNull ImageView backImage,
      @NonNull LinearLayout backLayout, @NonNull TextView descTitle,
      @NonNull TextInputEditText description, @NonNull ConstraintLayout errorLayout,
      @NonNull ImageView frontImage, @NonNull LinearLayout frontLayout,
      @NonNull TextView ingredientTitle, @NonNull TextInputEditText ingredients,
      @NonNull TextView ocrDesc, @NonNull TextView ocrIng, @NonNull ScrollView rootView,
      @NonNull ImageView scanBarcode, @NonNull LinearLayout scanBarcodeLayout,
      @NonNull LinearLayout selectBackImageLayout, @NonNull LinearLayout selectFrontImageLayout,
      @NonNull MaterialAutoCompleteTextView submitEditTextBrand,
      @NonNull TextInputEditText submitEditTextProduct, @NonNull TextInputEditText submitEditTextUPC,
      @NonNull TextInputLayout submitUpcLayout, @NonNull TextView upcErrorText,
      @NonNull Button viewProduct) {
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
    this.rootView = rootView;
    this.scanBarcode = scanBarcode;
    this.scanBarcodeLayout = scanBarcodeLayout;
    this.selectBackImageLayout = selectBackImageLayout;
    this.selectFrontImageLayout = selectFrontImageLayout;
    this.submitEditTextBrand = submitEditTextBrand;
    this.submitEditTextProduct = submitEditTextProduct;
    this.submitEditTextUPC = submitEditTextUPC;
    this.submitUpcLayout = submitUpcLayout;
    this.upcErrorText = upcErrorText;
    this.viewProduct = viewProduct;
  }

  /**
   * Required by ViewBinding, and returns the same object as the public rootView field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSubmitProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // parent, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout root itself rather than
    // the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_submit_products, parent, false);
    // Attachment is done by hand here. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view's id for the message after the block. Because lookups run in this fixed order,
    // only the first absent view is reported.
    missingId: {
      id = R.id.backImage;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class would fail with a ClassCastException instead of the
      // missing-id error.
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

      // Ids written in snake_case become camelCase fields, e.g. error_layout to errorLayout and
      // scan_barcode_layout to scanBarcodeLayout, so renaming an id changes both the constant read
      // here and the field name.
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

      // The root is cast, not searched for. If bind is given a view that is not a ScrollView, this
      // throws a ClassCastException, but only after the eleven lookups above have all succeeded; a
      // missing one of those is reported first.
      ScrollView rootView2 = (ScrollView) rootView;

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

      id = R.id.submit_upc_layout;
      TextInputLayout submitUpcLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitUpcLayout == null) {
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

      // Reached only when all twenty-one lookups have succeeded. The root is cast again and passed
      // as rootView_, alongside rootView2 for the public rootView field.
      return new FragmentSubmitProductsBinding((ScrollView) rootView, backImage, backLayout,
          descTitle, description, errorLayout, frontImage, frontLayout, ingredientTitle,
          ingredients, ocrDesc, ocrIng, rootView2, scanBarcode, scanBarcodeLayout,
          selectBackImageLayout, selectFrontImageLayout, submitEditTextBrand,
          submitEditTextProduct, submitEditTextUPC, submitUpcLayout, upcErrorText, viewProduct);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the non-null contract of the fields that could
    // not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
