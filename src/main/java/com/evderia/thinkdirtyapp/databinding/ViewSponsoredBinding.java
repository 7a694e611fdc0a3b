/*
 * Binds the view_sponsored layout: a ConstraintLayout root holding an ImageView and a TextView,
 * exposed as final fields. Both inflate overloads inflate the layout and hand the root to bind.
 * That method either returns a binding in which every child was found or throws, naming the first
 * id it could not find.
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

public final class ViewSponsoredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sponsoredIcon;

  @NonNull
  public final TextView sponsoredText;

  /**
   * Only stores references; the null checks for each child happen in bind before this constructor
   * runs.
   */
  private ViewSponsoredBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSponsoredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSponsoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching, and addView
    // does the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sponsored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSponsoredBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sponsored_icon;
      // findChildViewById yields null when no child with this id is found under rootView, which
      // triggers the break.
      ImageView sponsoredIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredIcon == null) {
        break missingId;
      }

      id = R.id.sponsored_text;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      return new ViewSponsoredBinding((ConstraintLayout) rootView, sponsoredIcon, sponsoredText);
    }
    // For example, if the icon is found but sponsored_text is not, id still holds
    // R.id.sponsored_text, so the message names that entry in getResourceName's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
