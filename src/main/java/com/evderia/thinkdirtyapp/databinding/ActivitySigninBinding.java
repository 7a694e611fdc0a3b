/*
 * Binds the sign-in layout, whose root is itself a SignInView with no separately bound children.
 * bind only null-checks and casts the root, so getRoot() and signinView always return the same
 * object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.signin.SignInView;

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final SignInView rootView;

  @NonNull
  public final SignInView signinView;

  private ActivitySigninBinding(@NonNull SignInView rootView, @NonNull SignInView signinView) {
    this.rootView = rootView;
    this.signinView = signinView;
  }

  @Override
  @NonNull
  public SignInView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Unlike the lookups elsewhere, this check is on the argument itself; a null root throws with
    // the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens here; the root must be a SignInView or the cast throws
    // ClassCastException.
    SignInView signinView = (SignInView) rootView;

    return new ActivitySigninBinding((SignInView) rootView, signinView);
  }
}
