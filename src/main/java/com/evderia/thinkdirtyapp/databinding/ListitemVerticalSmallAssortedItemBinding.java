/*
 * Binds the listitem_vertical_small_assorted_item layout, which has a FrameLayout root, to an
 * image view, a text view and a nested binding for the sponsored child. Both inflate methods end
 * in bind. bind finds the three children in order, wraps the sponsored view in a
 * ViewSponsoredBinding and then builds the instance. A missing child makes it throw a
 * NullPointerException naming that id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemVerticalSmallAssortedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView beautyboxImage;

  @NonNull
  public final TextView beautyboxName;

  /**
   * Holds a binding rather than a view, so callers reach the views inside the sponsored child
   * through this object.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemVerticalSmallAssortedItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView beautyboxImage, @NonNull TextView beautyboxName,
      @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.beautyboxImage = beautyboxImage;
    this.beautyboxName = beautyboxName;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalSmallAssortedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalSmallAssortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater set the root's layout params
    // without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.listitem_vertical_small_assorted_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVerticalSmallAssortedItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.beautybox_image;
      SquareImageView beautyboxImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyboxImage == null) {
        break missingId;
      }

      id = R.id.beautybox_name;
      TextView beautyboxName = ViewBindings.findChildViewById(rootView, id);
      if (beautyboxName == null) {
        break missingId;
      }

      id = R.id.sponsored;
      // Kept as a plain View because it is only used as input to ViewSponsoredBinding.bind.
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed; any exception from ViewSponsoredBinding.bind is
      // not caught here and leaves this method unchanged.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      return new ListitemVerticalSmallAssortedItemBinding((FrameLayout) rootView, beautyboxImage,
          beautyboxName, binding_sponsored);
    }
    // Example: if beautybox_image is found but beautybox_name is not, id is R.id.beautybox_name
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
