/*
 * Wraps the sign-up intro layout in an object holding typed, final references to its root
 * ConstraintLayout and six child views. Both inflate overloads end in bind. bind looks each view
 * up by ID below the root and throws a NullPointerException naming the first ID it cannot find.
 * Otherwise it hands every view to the private constructor.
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

public final class FragmentSignUpIntroBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentSignUpIntroBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSignUpIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets a non-null parent supply layout params while inflate returns
    // the layout's own root instead of the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sign_up_intro, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpIntroBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // id is set before each lookup, so after a break it holds the ID just tried. Lookups run in
    // the order written, so only the first missing view is reported.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSignUpIntroBinding((ConstraintLayout) rootView, continueBtn, firstName,
          firstNameLayout, signIn, welcomeGirlLayout, welcomeTextLayout);
    }
    // getResourceName returns a package:type/entry string, so a missing first_name ends as
    // "Missing required view with ID: <package>:id/first_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
