/*
 * Binds the dialog_first_time_ingredient_pref layout, rooted in a ConstraintLayout, to four child
 * views: two text blocks, a MaterialButton, and a second action that is a plain TextView. Both
 * inflate overloads route through bind, so a caller gets either an instance with all four
 * references set or a NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogFirstTimeIngredientPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialButton enterPrefBtn;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final TextView title;

  private DialogFirstTimeIngredientPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull MaterialButton enterPrefBtn,
      @NonNull TextView notNowBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.enterPrefBtn = enterPrefBtn;
    this.notNowBtn = notNowBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTimeIngredientPrefBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view is built without parent layout params, and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTimeIngredientPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. Attaching inside inflate would make it
    // return the parent, and bind would then run on the wrong root, so the manual addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_first_time_ingredient_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeIngredientPrefBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Checks run in the order details, enter_pref_btn, not_now_btn, title, and only the first
    // absent one is reported.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.enter_pref_btn;
      MaterialButton enterPrefBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterPrefBtn == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogFirstTimeIngredientPrefBinding((ConstraintLayout) rootView, details,
          enterPrefBtn, notNowBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
