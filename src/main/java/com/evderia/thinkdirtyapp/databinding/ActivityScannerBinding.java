/*
 * Inflates the scanner layout and binds its camera preview, barcode and feedback text, flashLight
 * and noBlur images, blur and layout containers, and toolbar into final fields. inflate builds the
 * tree from R.layout.activity_scanner and passes its root to bind. bind resolves all nine children
 * by id in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id not found. The root must be a LinearLayout
 * because bind casts it.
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

public final class ActivityScannerBinding implements ViewBinding {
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

/**
 * A CameraX PreviewView from androidx.camera.view, which supplies the surface a camera Preview use
 * case draws its frames into.
 */
@NonNull
public final PreviewView viewFinder;

/**
 * Private, so instances come only from bind after every view has been checked for null; the
 * argument order must match the call in bind.
 */
private ActivityScannerBinding(@NonNull final LinearLayout rootView,
    @NonNull final TextView barcode, @NonNull final LinearLayout barcodeLayout,
    @NonNull final FrameLayout bottomBlur, @NonNull final TextView feedback,
    @NonNull final ImageView flashLight, @NonNull final ImageView noBlur,
    @NonNull final LinearLayout scanLayout, @NonNull final Toolbar toolbar,
    @NonNull final PreviewView viewFinder) {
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

@NonNull
public static ActivityScannerBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityScannerBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // attachToRoot is false so the returned View is the layout root that bind expects, while parent
  // still supplies layout params.
  final View root = inflater.inflate(R.layout.activity_scanner, parent, false);
  // A true attachToParent requires a non-null parent, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityScannerBinding bind(@NonNull final View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // Labeled block: a failed lookup breaks out with id holding the missing id, and falling through
  // means all nine views were found.
  missingId: {
    id = R.id.barcode;
    final TextView barcode = ViewBindings.findChildViewById(rootView, id);
    if (barcode == null) {
      break missingId;
    }

    // The id barcode_layout maps to the field barcodeLayout, and bottom_blur, no_blur and
    // scan_layout below follow the same snake-to-camel pattern; the layout ids and these
    // references must change together.
    id = R.id.barcode_layout;
    final LinearLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
    if (barcodeLayout == null) {
      break missingId;
    }

    id = R.id.bottom_blur;
    final FrameLayout bottomBlur = ViewBindings.findChildViewById(rootView, id);
    if (bottomBlur == null) {
      break missingId;
    }

    id = R.id.feedback;
    final TextView feedback = ViewBindings.findChildViewById(rootView, id);
    if (feedback == null) {
      break missingId;
    }

    id = R.id.flashLight;
    final ImageView flashLight = ViewBindings.findChildViewById(rootView, id);
    if (flashLight == null) {
      break missingId;
    }

    id = R.id.no_blur;
    final ImageView noBlur = ViewBindings.findChildViewById(rootView, id);
    if (noBlur == null) {
      break missingId;
    }

    id = R.id.scan_layout;
    final LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
    if (scanLayout == null) {
      break missingId;
    }

    id = R.id.toolbar;
    final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.viewFinder;
    final PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
    if (viewFinder == null) {
      break missingId;
    }

    // Casts the root to LinearLayout; a different root type throws ClassCastException even after
    // all lookups succeed.
    return new ActivityScannerBinding((LinearLayout) rootView, barcode, barcodeLayout, bottomBlur,
        feedback, flashLight, noBlur, scanLayout, toolbar, viewFinder);
  }
  // Reached only after a break; getResourceName makes the missing id readable in the exception
  // message.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
