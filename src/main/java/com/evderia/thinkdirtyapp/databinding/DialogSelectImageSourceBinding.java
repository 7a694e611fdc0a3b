/*
 * Gives typed access to the chooseGallery and takePhoto buttons of the dialog_select_image_source
 * layout. The ConstraintLayout root is held twice: in the private root field, returned by getRoot,
 * and in the public rootView field. inflate builds the tree and calls bind, which looks up
 * chooseGallery, casts the root, then looks up takePhoto.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * Layout binding for {@link ConstraintLayout}
 */
public final class DialogSelectImageSourceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, since bind casts the
   * one view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton chooseGallery;

  /**
   * Despite the name, not the parameter of bind but the root itself as a public field; code may
   * read it or getRoot interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton takePhoto;

  private DialogSelectImageSourceBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton chooseGallery, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton takePhoto) {
    this.root = root;
    this.chooseGallery = chooseGallery;
    this.rootView = rootView;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the view joins it only through the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_select_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chooseGallery;
      MaterialButton chooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseGallery == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when chooseGallery was found, and before takePhoto is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.takePhoto;
      MaterialButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root view.
      return new DialogSelectImageSourceBinding((ConstraintLayout) rootView, chooseGallery,
          rootView_, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
