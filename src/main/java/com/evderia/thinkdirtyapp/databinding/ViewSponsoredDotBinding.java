/*
 * Binds the view_sponsored_dot layout, a ConstraintLayout root with an ImageView and a TextView
 * child exposed as final fields. The inflate overloads create the view and pass it to bind, which
 * looks up both children by id. It returns a binding only when both are present and otherwise
 * throws with the missing id's resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ViewSponsoredDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sponsoredIcon;

  @NonNull
  public final TextView sponsoredText;

  /**
   * Only assigns fields; bind has already confirmed every child exists before calling this
   * constructor.
   */
  private ViewSponsoredDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sponsoredIcon, @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.sponsoredIcon = sponsoredIcon;
    this.sponsoredText = sponsoredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSponsoredDotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSponsoredDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the root when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_sponsored_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSponsoredDotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sponsored_icon;
      // Returns null when no child with this id is found under rootView; the checks run icon
      // first, then text.
      ImageView sponsoredIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredIcon == null) {
        break missingId;
      }

      id = R.id.sponsored_text;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      return new ViewSponsoredDotBinding((ConstraintLayout) rootView, sponsoredIcon, sponsoredText);
    }
    // If sponsored_icon is missing, the block exits before text is checked, so id is
    // R.id.sponsored_icon and the message names only that entry even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
