/*
 * Binds R.layout.fragment_update_email, with its email field and the layout around it, a password
 * field and a save button, to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up all four views in a fixed order and returns the binding only if each is present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing ID.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_update_email: the new address, the current password and the save button.
 */
public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text field that holds the new address.
   */
  @NonNull
  public final TextInputEditText emailAddress;

  /**
   * The TextInputLayout, held apart from the field, so callers can set properties of the layout
   * itself.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * A text field with no TextInputLayout bound beside it, unlike the email field.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private FragmentUpdateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailAddress, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText password, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.emailLayout = emailLayout;
    this.password = password;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the fragment's root; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // Order is email_address, email_layout, password, save_btn. The first null ends the block with
    // id on that view.
    missingId: {
      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new FragmentUpdateEmailBinding((LinearLayout) rootView, emailAddress, emailLayout,
          password, saveBtn);
    }
    // Example: if email_layout is missing, email_address was found, id holds R.id.email_layout,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
