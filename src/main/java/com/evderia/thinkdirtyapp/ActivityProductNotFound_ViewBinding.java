/*
 * Binds the product-not-found screen's submit image, scan button, UPC text and toolbar into the
 * activity. No click handling is set here, and unbind nulls the four fields.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityProductNotFound_ViewBinding implements Unbinder {
  private ActivityProductNotFound target;

  public ActivityProductNotFound_ViewBinding(ActivityProductNotFound target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProductNotFound_ViewBinding(ActivityProductNotFound target, View source) {
    this.target = target;

    // submitButton is an ImageView, not a Button, so the view under this ID only needs to be an
    // ImageView.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.productNotFoundSubmit, "field 'submitButton'", ImageView.class);
    target.scanButton = Utils.findRequiredViewAsType(source, R.id.productNotFoundScanProduct, "field 'scanButton'", Button.class);
    target.upc = Utils.findRequiredViewAsType(source, R.id.productNotFoundUPC, "field 'upc'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityProductNotFound target = this.target;
    // Ensures unbind runs at most once: the second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.scanButton = null;
    target.upc = null;
    target.toolbar = null;
  }
}
