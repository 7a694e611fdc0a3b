/*
 * Binds the dialog_basic layout, a ConstraintLayout root holding a MaterialButton and two
 * TextViews, to typed fields. inflate inflates the layout and hands the root to bind. bind finds
 * done_btn, message and title in order, then builds the holder or throws for the first id it could
 * not find.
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

public final class DialogBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogBasicBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton doneBtn,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than the parent; the
    // parent, if any, only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if done_btn is
    // absent, message and title are never searched.
    missingId: {
      id = R.id.done_btn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views are found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new DialogBasicBinding((ConstraintLayout) rootView, doneBtn, message, title);
    }
    // getResourceName turns the saved id into a name of the form package:id/done_btn for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
