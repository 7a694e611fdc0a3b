/*
 * Binds the view_user_submitted_vertical layout: a ConstraintLayout root with an ImageView icon
 * and a TextView exposed as final fields. Both inflate overloads inflate it and delegate to bind,
 * which looks up the children by id. It returns a binding when both are found and otherwise throws
 * with the first missing id's resource name.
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

public final class ViewUserSubmittedVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView userSubmittedText;

  /**
   * Assigns the already-checked views; no validation happens in the constructor.
   */
  private ViewUserSubmittedVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewUserSubmittedVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserSubmittedVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView performs the attach, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_user_submitted_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserSubmittedVerticalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      // A null result from either lookup breaks out; icon is looked up first, so it is the id
      // named when both are missing.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.user_submitted_text;
      TextView userSubmittedText = ViewBindings.findChildViewById(rootView, id);
      if (userSubmittedText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if view_user_submitted_vertical's root is not a
      // ConstraintLayout.
      return new ViewUserSubmittedVerticalBinding((ConstraintLayout) rootView, icon,
          userSubmittedText);
    }
    // For example, a missing user_submitted_text leaves id at R.id.user_submitted_text, which
    // getResourceName turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
