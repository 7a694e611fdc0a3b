/*
 * Looks up each view of the product submission form by id in the given view tree and stores it in
 * the matching field of the target fragment, then nulls those fields again on unbind. The
 * constructor needs a tree that holds every listed id with the listed widget class. Unbind may be
 * called only once per binding, and afterwards the fragment's widget fields are null until a new
 * binding is made.
 */
package com.evderia.thinkdirtyapp.ui.submitproduct;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class FragmentSubmitProducts_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Unbind sets this to null so that a second unbind is detected
   * and the binding stops referencing the fragment.
   */
  private FragmentSubmitProducts target;

  public FragmentSubmitProducts_ViewBinding(FragmentSubmitProducts target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted description, when
    // the id is missing from source or the view is not of the requested class. A layout change
    // that drops or retypes one of these views therefore fails here, at binding time, rather than
    // later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.submitEditTextUPC, "field 'barcode'", EditText.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.submitEditTextProduct, "field 'product'", EditText.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.submitEditTextBrand, "field 'brand'", AutoCompleteTextView.class);
    target.categoriesSpinner = Utils.findRequiredViewAsType(source, R.id.categoriesSpinner, "field 'categoriesSpinner'", Spinner.class);
    target.frontImageLayout = Utils.findRequiredViewAsType(source, R.id.frontLayout, "field 'frontImageLayout'", LinearLayout.class);
    target.backImageLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backImageLayout'", LinearLayout.class);
    target.frontImage = Utils.findRequiredViewAsType(source, R.id.frontImage, "field 'frontImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.selectFrontImageLayout = Utils.findRequiredViewAsType(source, R.id.selectFrontImageLayout, "field 'selectFrontImageLayout'", LinearLayout.class);
    target.selectBackImageLayout = Utils.findRequiredViewAsType(source, R.id.selectBackImageLayout, "field 'selectBackImageLayout'", LinearLayout.class);
    target.ocrIngredient = Utils.findRequiredViewAsType(source, R.id.ocrIng, "field 'ocrIngredient'", TextView.class);
    target.ingredients = Utils.findRequiredViewAsType(source, R.id.ingredients, "field 'ingredients'", EditText.class);
    target.ocrDescription = Utils.findRequiredViewAsType(source, R.id.ocrDesc, "field 'ocrDescription'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.scanBarcode = Utils.findRequiredViewAsType(source, R.id.scanBarcode, "field 'scanBarcode'", ImageView.class);
    target.categoriesTextView = Utils.findRequiredViewAsType(source, R.id.categoriesTextView, "field 'categoriesTextView'", TextView.class);
    target.categoriesLayout = Utils.findRequiredViewAsType(source, R.id.categoriesSpinnerLayout, "field 'categoriesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the widgets are nulled.
    // The null check makes a repeated unbind throw at once instead of doing nothing.
    FragmentSubmitProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree, so the fragment
    // must not touch these widgets again until it is bound anew.
    target.rootView = null;
    target.barcode = null;
    target.product = null;
    target.brand = null;
    target.categoriesSpinner = null;
    target.frontImageLayout = null;
    target.backImageLayout = null;
    target.frontImage = null;
    target.backImage = null;
    target.selectFrontImageLayout = null;
    target.selectBackImageLayout = null;
    target.ocrIngredient = null;
    target.ingredients = null;
    target.ocrDescription = null;
    target.description = null;
    target.scanBarcode = null;
    target.categoriesTextView = null;
    target.categoriesLayout = null;
  }
}
