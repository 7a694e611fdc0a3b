/*
 * Binds the crop screen layout, a ConstraintLayout root holding a floating action button and a
 * CropImageView, to typed fields. inflate builds the view tree and hands it to bind. bind requires
 * both children and otherwise throws with the missing resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.evderia.thinkdirtyapp.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton cropBtn;

  @NonNull
  public final CropImageView cropImageView;

  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton cropBtn, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropBtn = cropBtn;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout's own params resolve against parent
    // without adding the view to it. The explicit addView then does the attach, so attachToParent
    // true needs a real parent.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The button is looked up first, so when neither view exists the exception names crop_btn,
      // not cropImageView.
      id = R.id.crop_btn;
      FloatingActionButton cropBtn = rootView.findViewById(id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // This succeeds only when the layout's root is a ConstraintLayout; otherwise the cast
      // throws.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, cropBtn, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
