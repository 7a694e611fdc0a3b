/*
 * Holds direct references to the four named children of the td_snackbar layout: a card, an image,
 * a text and a button, all under a FrameLayout root. inflate builds the view tree from the layout
 * resource, adds it to the parent only when asked, and passes it to bind. bind finds each child by
 * id and builds the immutable holder, or throws naming the first id it could not find. Callers
 * then use the public fields instead of repeated findViewById calls.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evderia.thinkdirtyapp.R;

public final class TdSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialButton undoBtn;

  private TdSnackbarBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView image, @NonNull TextView text, @NonNull MaterialButton undoBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.text = text;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout params for the root and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from it, while false
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.td_snackbar, parent, false);
    // parent must be non-null on this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdSnackbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      MaterialButton undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded; the cast requires the layout
      // root to be a FrameLayout.
      return new TdSnackbarBinding((FrameLayout) rootView, cardView, image, text, undoBtn);
    }
    // For example, if cardView is found but image is not, id still holds R.id.image, so the
    // message ends in that resource's full name, such as com.evderia.thinkdirtyapp:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
