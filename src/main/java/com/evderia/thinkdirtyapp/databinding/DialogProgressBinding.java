/*
 * Gives typed access to the dialog_progress layout, whose FrameLayout root is exposed both through
 * getRoot and as layoutRoot. inflate builds the tree and passes it to bind, which only needs
 * loaderImage to exist below the root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Layout binding for {@link android.widget.FrameLayout}
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind fills both from the one root view, so code may use either.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ImageView loaderImage;

  private DialogProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot,
      @NonNull ImageView loaderImage) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.loaderImage = loaderImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.loaderImage;
      // findChildViewById searches the root's descendants and skips the root itself, so
      // loaderImage must be a child view.
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      return new DialogProgressBinding((FrameLayout) rootView, layoutRoot, loaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
