/*
 * Holds the dialog_main_list layout's LinearLayout root and its single EditText, which bind finds
 * by id; both inflate overloads call bind. If the EditText is absent, bind throws a
 * NullPointerException carrying the resource name instead of returning a binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the camel-case id editDialogText, so the layout's view must carry exactly that id for
   * bind to succeed.
   */
  @NonNull
  public final EditText editDialogText;

  private DialogMainListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDialogText) {
    this.rootView = rootView;
    this.editDialogText = editDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // With only one view to check, this block exits either through the return or with id still
    // holding R.id.editDialogText.
    missingId: {
      id = R.id.editDialogText;
      EditText editDialogText = ViewBindings.findChildViewById(rootView, id);
      if (editDialogText == null) {
        break missingId;
      }

      return new DialogMainListBinding((LinearLayout) rootView, editDialogText);
    }
    // getResourceName gives the qualified "package:id/entry" form, so the message names the view
    // rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
