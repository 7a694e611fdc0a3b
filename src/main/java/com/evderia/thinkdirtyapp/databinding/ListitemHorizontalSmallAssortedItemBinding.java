/*
 * Binds a small horizontal assorted-item row: inflate builds the row from its layout and passes
 * the root to bind, which finds the image, the name text and the sponsored sub-view by id and
 * keeps them in final fields. A missing view stops binding with an exception that names the id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquareImageView;

public final class ListitemHorizontalSmallAssortedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView beautyboxImage;

  @NonNull
  public final TextView beautyboxName;

  /**
   * Stores the binding made by ViewSponsoredBinding.bind from the view with id sponsored, not the
   * raw View.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemHorizontalSmallAssortedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView beautyboxImage, @NonNull TextView beautyboxName,
      @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.beautyboxImage = beautyboxImage;
    this.beautyboxName = beautyboxName;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHorizontalSmallAssortedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalSmallAssortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added by hand only when
    // asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_horizontal_small_assorted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalSmallAssortedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break leaves id at the first missing view in the
    // order image, name, sponsored.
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
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListitemHorizontalSmallAssortedItemBinding((ConstraintLayout) rootView,
          beautyboxImage, beautyboxName, binding_sponsored);
    }
    // The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
