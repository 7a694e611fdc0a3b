/*
 * Binds the dialog_confirm_email_verification layout to typed fields: a LinearLayout root with two
 * TextViews and a Button. inflate inflates the layout and passes the root to bind. bind finds
 * email_text, ok_btn and remaining_time_text in order, and builds the holder only when all three
 * exist. Otherwise it throws with the first missing id's resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogConfirmEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView remainingTimeText;

  private DialogConfirmEmailVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailText, @NonNull Button okBtn, @NonNull TextView remainingTimeText) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.okBtn = okBtn;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a given parent only supplies
    // layout params, and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_confirm_email_verification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmEmailVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break happens it still holds the id of the view
    // that was missing; if email_text is absent, ok_btn and remaining_time_text are never
    // searched.
    missingId: {
      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.remaining_time_text;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new DialogConfirmEmailVerificationBinding((LinearLayout) rootView, emailText, okBtn,
          remainingTimeText);
    }
    // getResourceName converts the saved id into a name of the form package:id/email_text, which
    // the exception message appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
