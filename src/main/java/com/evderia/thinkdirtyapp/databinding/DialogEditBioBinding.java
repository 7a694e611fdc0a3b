/*
 * Binds the dialog_edit_bio layout, exposing the bio input, a TextInputLayout, a done control and
 * a title. inflate creates the view tree and defers to bind, which finds the four children in
 * order and passes them, with the LinearLayout root, to the private constructor.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class DialogEditBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field itself. inputLayout is a separate TextInputLayout reference, and the layout
   * decides which field it wraps.
   */
  @NonNull
  public final TextInputEditText bio;

  /**
   * Typed as a plain TextView rather than a Button; clicks on it must be wired by the caller.
   */
  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView title;

  private DialogEditBioBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText bio,
      @NonNull TextView doneBtn, @NonNull TextInputLayout inputLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bio = bio;
    this.doneBtn = doneBtn;
    this.inputLayout = inputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true calls addView on parent, so it requires a non-null parent; the
    // parent otherwise only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // All four lookups run in a fixed order. For example, if input_layout is absent, bio and
    // done_btn are still looked up first, then the block breaks with id at R.id.input_layout.
    missingId: {
      id = R.id.bio;
      TextInputEditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other type throws
      // ClassCastException after every child was found.
      return new DialogEditBioBinding((LinearLayout) rootView, bio, doneBtn, inputLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
