/*
 * Inflates or wraps the view_google_sign_in layout and exposes its ConstraintLayout root, its
 * Lottie loading animation and its Material sign-in button as typed fields. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds
 * children that were actually found under the given root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ViewGoogleSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView googleLoading;

  @NonNull
  public final MaterialButton googleSignIn;

  private ViewGoogleSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView googleLoading, @NonNull MaterialButton googleSignIn) {
    this.rootView = rootView;
    this.googleLoading = googleLoading;
    this.googleSignIn = googleSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params while bind
    // still receives the layout's own root; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_google_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleSignInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.google_loading;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LottieAnimationView googleLoading = ViewBindings.findChildViewById(rootView, id);
      if (googleLoading == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      MaterialButton googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      return new ViewGoogleSignInBinding((ConstraintLayout) rootView, googleLoading, googleSignIn);
    }
    // getResourceName turns the numeric id into its full resource name, for example an absent
    // loading view gives a message ending in id/google_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
