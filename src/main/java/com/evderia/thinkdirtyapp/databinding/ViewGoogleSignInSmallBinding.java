/*
 * Inflates or wraps the view_google_sign_in_small layout and hands out its ConstraintLayout root,
 * a Lottie loading view and the sign-in control typed as a plain Button. Every path goes through
 * bind, which finds both children before calling the private constructor, so the public fields are
 * never left unset.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evderia.thinkdirtyapp.R;

public final class ViewGoogleSignInSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView googleLoading;

  @NonNull
  public final Button googleSignIn;

  private ViewGoogleSignInSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView googleLoading, @NonNull Button googleSignIn) {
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
  public static ViewGoogleSignInSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleSignInSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being attached; the explicit addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_google_sign_in_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleSignInSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.google_loading;
      LottieAnimationView googleLoading = ViewBindings.findChildViewById(rootView, id);
      if (googleLoading == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      Button googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException after both lookups succeed.
      return new ViewGoogleSignInSmallBinding((ConstraintLayout) rootView, googleLoading,
          googleSignIn);
    }
    // Reached only through a break, at which point id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
