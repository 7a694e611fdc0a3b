/*
 * Holds typed references to the views of the dialog_signup_blocker layout. Both inflate overloads
 * end in bind, so a freshly inflated layout and a view inflated elsewhere go through the same
 * checks. bind looks up each required child by ID in a fixed order and stops at the first one that
 * is absent, raising a NullPointerException that names it. The sign-in area is kept as a nested
 * binding, and the root RelativeLayout is exposed both through getRoot and through a field of its
 * own.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogSignupBlockerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in unregisteredProductLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout blocker;

  /**
   * Holds a nested binding rooted at the view found under R.id.googleSignIn, not that view itself,
   * so its children are reached through this object.
   */
  @NonNull
  public final ViewGoogleSignInSmallBinding googleSignIn;

  @NonNull
  public final Button otherOptions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView termsPart1;

  /**
   * Never looked up by ID: bind fills it with the root view, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout unregisteredProductLayout;

  private DialogSignupBlockerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout blocker, @NonNull ViewGoogleSignInSmallBinding googleSignIn,
      @NonNull Button otherOptions, @NonNull TextView privacyPolicy, @NonNull TextView signUpTitle,
      @NonNull TextView termsOfService, @NonNull TextView termsPart1,
      @NonNull RelativeLayout unregisteredProductLayout) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.googleSignIn = googleSignIn;
    this.otherOptions = otherOptions;
    this.privacyPolicy = privacyPolicy;
    this.signUpTitle = signUpTitle;
    this.termsOfService = termsOfService;
    this.termsPart1 = termsPart1;
    this.unregisteredProductLayout = unregisteredProductLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // caller decides where and how the result is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind expects; passing true would make it return the parent instead. The parent only supplies
    // layout params. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_signup_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupBlockerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Only the first missing ID is reported: if both privacy_policy and terms_part_1 are absent,
    // the message names privacy_policy.
    missingId: {
      id = R.id.blocker;
      ConstraintLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      View googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }
      // The found view becomes the root of a ViewGoogleSignInSmallBinding.
      ViewGoogleSignInSmallBinding binding_googleSignIn = ViewGoogleSignInSmallBinding.bind(googleSignIn);

      id = R.id.otherOptions;
      Button otherOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.signUpTitle;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.terms_part_1;
      TextView termsPart1 = ViewBindings.findChildViewById(rootView, id);
      if (termsPart1 == null) {
        break missingId;
      }

      // This field has no ID check because it is the root itself. If bind receives a view that is
      // not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout unregisteredProductLayout = (RelativeLayout) rootView;

      return new DialogSignupBlockerBinding((RelativeLayout) rootView, blocker, binding_googleSignIn,
          otherOptions, privacyPolicy, signUpTitle, termsOfService, termsPart1,
          unregisteredProductLayout);
    }
    // At this point id still holds the last ID tried, which is the missing one. getResourceName
    // turns it into a package:type/entry string, for example one ending in id/signUpTitle, which
    // is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
