/*
 * Holds typed references to the views of the activity_barcode_scanner layout. Callers either
 * inflate the layout through one of the inflate methods or pass an existing tree to bind. Both
 * routes end in bind, which finds nine required children by ID and hands them, with the
 * LinearLayout root, to the private constructor. All references are final, so a binding keeps
 * pointing at the same views for its whole life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  /**
   * Returned only through getRoot, and typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final FrameLayout bottomBlur;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView noBlur;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Only bind reaches this, after every lookup has returned a view, so no field starts out null.
   */
  private ActivityBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull TextView barcode,
      @NonNull LinearLayout barcodeLayout, @NonNull FrameLayout bottomBlur,
      @NonNull TextView feedback, @NonNull ImageView flashLight, @NonNull ImageView noBlur,
      @NonNull LinearLayout scanLayout, @NonNull Toolbar toolbar, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeLayout = barcodeLayout;
    this.bottomBlur = bottomBlur;
    this.feedback = feedback;
    this.flashLight = flashLight;
    this.noBlur = noBlur;
    this.scanLayout = scanLayout;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, which is
    // what bind needs; a given parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    // Attaching happens here instead, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the throw, with id left at the failed lookup. For
    // example, if barcode and barcode_layout are found but bottom_blur is not, id is
    // R.id.bottom_blur.
    missingId: {
      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_layout;
      LinearLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_blur;
      FrameLayout bottomBlur = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlur == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.flashLight;
      ImageView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.no_blur;
      ImageView noBlur = ViewBindings.findChildViewById(rootView, id);
      if (noBlur == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a missing child is reported before a
      // root of the wrong type can raise ClassCastException.
      return new ActivityBarcodeScannerBinding((LinearLayout) rootView, barcode, barcodeLayout,
          bottomBlur, feedback, flashLight, noBlur, scanLayout, toolbar, viewFinder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
