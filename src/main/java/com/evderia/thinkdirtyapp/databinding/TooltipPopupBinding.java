/*
 * Gives typed access to the image and text view of the tooltip_popup layout, under a LinearLayout
 * root. The inflate overloads inflate the layout and optionally add it to a parent before
 * delegating to bind. bind resolves both children by id and fails with the resource name of the
 * first absent one.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class TooltipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final TextView walkthroughText;

  /**
   * The constructor is private and instances come only from bind, so every field is non-null once
   * built.
   */
  private TooltipPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGirl,
      @NonNull TextView walkthroughText) {
    this.rootView = rootView;
    this.imgGirl = imgGirl;
    this.walkthroughText = walkthroughText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent, so no container supplies layout params for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_popup, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgGirl;
      ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.walkthroughText;
      TextView walkthroughText = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with
      // ClassCastException rather than the missing-view message.
      return new TooltipPopupBinding((LinearLayout) rootView, imgGirl, walkthroughText);
    }
    // If imgGirl is missing, walkthroughText is never searched, and the message names only
    // imgGirl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
