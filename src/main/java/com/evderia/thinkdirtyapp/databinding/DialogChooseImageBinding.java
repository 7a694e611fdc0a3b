/*
 * Binds the dialog_choose_image layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate inflates the layout and forwards the root to bind. bind looks up cancelDialog,
 * chooseGallery and takePhoto in that order, and either builds the holder or throws for the first
 * id that is missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogChooseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView chooseGallery;

  @NonNull
  public final TextView takePhoto;

  private DialogChooseImageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDialog,
      @NonNull TextView chooseGallery, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.chooseGallery = chooseGallery;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives; the
    // parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_choose_image, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each search, a break leaves it at the missing view; if
    // cancelDialog and chooseGallery exist but takePhoto does not, id ends as R.id.takePhoto.
    missingId: {
      id = R.id.cancelDialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.chooseGallery;
      TextView chooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseGallery == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogChooseImageBinding((LinearLayout) rootView, cancelDialog, chooseGallery,
          takePhoto);
    }
    // The saved id is turned into a name of the form package:id/takePhoto, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
