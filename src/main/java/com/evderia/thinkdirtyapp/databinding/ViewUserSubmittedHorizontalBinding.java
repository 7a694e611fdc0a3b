/*
 * Binds the view_user_submitted_horizontal layout: a ConstraintLayout root with an ImageView icon
 * and a TextView exposed as final fields. The inflate overloads create the view and pass it to
 * bind, which looks up both children by id. It returns a binding only when both are found and
 * otherwise throws with the missing id's resource name.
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

public final class ViewUserSubmittedHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView userSubmittedText;

  /**
   * Stores references only; bind performs the lookups and null checks before calling this
   * constructor.
   */
  private ViewUserSubmittedHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView userSubmittedText) {
    this.rootView = rootView;
    this.icon = icon;
    this.userSubmittedText = userSubmittedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserSubmittedHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserSubmittedHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while addView does the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_submitted_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserSubmittedHorizontalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      // icon is checked before user_submitted_text, so when both are missing only icon is
      // reported.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.user_submitted_text;
      TextView userSubmittedText = ViewBindings.findChildViewById(rootView, id);
      if (userSubmittedText == null) {
        break missingId;
      }

      return new ViewUserSubmittedHorizontalBinding((ConstraintLayout) rootView, icon,
          userSubmittedText);
    }
    // For example, with icon found and user_submitted_text absent, id is R.id.user_submitted_text
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
