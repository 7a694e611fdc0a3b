/*
 * Binds the view_user_submitted_product layout, a ConstraintLayout root holding an ImageView icon
 * and a TextView kept in final fields. Both inflate overloads inflate the layout and pass the root
 * to bind. bind fetches the two children by id and either builds the binding or throws with the
 * resource name of the first child it could not find.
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

public final class ViewUserSubmittedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView userSubmittedText;

  /**
   * Only assigns fields; bind guarantees both children are non-null first.
   */
  private ViewUserSubmittedProductBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewUserSubmittedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserSubmittedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false keeps its layout params, and addView below attaches, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_submitted_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserSubmittedProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById returns null when no child under rootView has this id; a null here stops
      // the block before the text lookup.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.user_submitted_text;
      TextView userSubmittedText = ViewBindings.findChildViewById(rootView, id);
      if (userSubmittedText == null) {
        break missingId;
      }

      return new ViewUserSubmittedProductBinding((ConstraintLayout) rootView, icon,
          userSubmittedText);
    }
    // The message uses the resource name of whichever id was last tried, e.g. R.id.icon when the
    // icon is absent, whether or not the text exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
