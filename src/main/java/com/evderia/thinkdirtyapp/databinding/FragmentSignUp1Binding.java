/*
 * Binds the first sign-up step layout to typed final fields. The layout is a ConstraintLayout
 * holding a first-name text field and its TextInputLayout, a continue MaterialButton, a sign-in
 * TextView and two nested layouts. inflate builds R.layout.fragment_sign_up1 and passes the root
 * to bind. bind looks up the six children in declaration order and throws NullPointerException
 * naming the first absent id, so a constructed instance never holds a missing view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSignUp1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final ConstraintLayout welcomeGirlLayout;

  @NonNull
  public final LinearLayout welcomeTextLayout;

  /**
   * Only reachable through bind, after each child lookup has succeeded.
   */
  private FragmentSignUp1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueBtn, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextView signIn,
      @NonNull ConstraintLayout welcomeGirlLayout, @NonNull LinearLayout welcomeTextLayout) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.signIn = signIn;
    this.welcomeGirlLayout = welcomeGirlLayout;
    this.welcomeTextLayout = welcomeTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent while the
    // returned view is the layout root that bind needs. Attaching afterwards through addView
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp1Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path reports the exact id that failed; if the
    // first three views exist but sign_in does not, it holds R.id.sign_in.
    int id;
    missingId: {
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.welcome_girl_layout;
      ConstraintLayout welcomeGirlLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGirlLayout == null) {
        break missingId;
      }

      id = R.id.welcome_text_layout;
      LinearLayout welcomeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is reached only once all six children
      // are found.
      return new FragmentSignUp1Binding((ConstraintLayout) rootView, continueBtn, firstName,
          firstNameLayout, signIn, welcomeGirlLayout, welcomeTextLayout);
    }
    // Resolves the id to its resource name for the message; getResourceName itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
