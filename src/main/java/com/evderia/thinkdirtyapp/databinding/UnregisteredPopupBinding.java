/*
 * Binds the unregistered_popup layout under a RelativeLayout root. It exposes a ConstraintLayout,
 * a button, several text views and a nested binding for an included sign-in view. inflate builds
 * and optionally attaches the tree, then bind resolves the children one by one in declaration
 * order; the first absent id ends the search and is reported by resource name. The included view
 * is found as a plain View and passed to ViewGoogleSignInSmallBinding.bind, so this holder keeps a
 * second holder rather than a raw view. The root appears twice, through getRoot and through
 * unregisteredProductLayout.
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

public final class UnregisteredPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout blocker;

  /**
   * This field is a holder rather than a View; bind creates it by passing the child found under
   * google_sign_in_view to ViewGoogleSignInSmallBinding.bind.
   */
  @NonNull
  public final ViewGoogleSignInSmallBinding googleSignInView;

  @NonNull
  public final Button otherOptions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView signupIngredient;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView termsPart1;

  /**
   * This is the same instance as rootView, assigned without a lookup.
   */
  @NonNull
  public final RelativeLayout unregisteredProductLayout;

  private UnregisteredPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout blocker, @NonNull ViewGoogleSignInSmallBinding googleSignInView,
      @NonNull Button otherOptions, @NonNull TextView privacyPolicy,
      @NonNull TextView signupIngredient, @NonNull TextView termsOfService,
      @NonNull TextView termsPart1, @NonNull RelativeLayout unregisteredProductLayout) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.googleSignInView = googleSignInView;
    this.otherOptions = otherOptions;
    this.privacyPolicy = privacyPolicy;
    this.signupIngredient = signupIngredient;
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
  public static UnregisteredPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisteredPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, and false leaves attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.unregistered_popup, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisteredPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.blocker;
      ConstraintLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.google_sign_in_view;
      // Only presence by id is checked here; typed access to its contents comes from the nested
      // bind below.
      View googleSignInView = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInView == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged and bypasses the missing-id
      // message, even though id still holds R.id.google_sign_in_view.
      ViewGoogleSignInSmallBinding googleSignInViewBinding = ViewGoogleSignInSmallBinding.bind(googleSignInView);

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

      id = R.id.signupIngredient;
      TextView signupIngredient = ViewBindings.findChildViewById(rootView, id);
      if (signupIngredient == null) {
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

      // No id is set for this root alias, so a failure can never name it; a root that is not a
      // RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout unregisteredProductLayout = (RelativeLayout) rootView;

      return new UnregisteredPopupBinding((RelativeLayout) rootView, blocker,
          googleSignInViewBinding, otherOptions, privacyPolicy, signupIngredient, termsOfService,
          termsPart1, unregisteredProductLayout);
    }
    // For example, if blocker, the sign-in view and otherOptions exist but privacy_policy does
    // not, id was last set to R.id.privacy_policy. That name is reported, and signupIngredient and
    // the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
