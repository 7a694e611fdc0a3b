/*
 * Binds the activity_camera layout, giving typed access to a CameraX PreviewView, three
 * ImageButtons and a Toolbar inside a ConstraintLayout root. inflate creates the views and hands
 * the root to bind. bind resolves the five children by id, checking camera_preview, camera_switch,
 * capture_button, flashLight and toolbar in that order. The first missing id stops the search and
 * is reported in a NullPointerException. Otherwise the private constructor stores every reference
 * in a final field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CameraX preview surface; nothing in this binding connects it to a camera, it only exposes the
   * view.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageButton cameraSwitch;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton flashLight;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ImageButton cameraSwitch,
      @NonNull ImageButton captureButton, @NonNull ImageButton flashLight,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cameraSwitch = cameraSwitch;
    this.captureButton = captureButton;
    this.flashLight = flashLight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: break leaves id set to the
    // constant just tried, and the code after the block converts it to a resource name.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageButton cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.flashLight;
      ImageButton flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraPreview, cameraSwitch,
          captureButton, flashLight, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
