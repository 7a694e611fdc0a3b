/*
 * Holds typed references to the views of the dialog_signup_premium_blocker layout. inflate builds
 * the view tree and hands its root to bind, and callers that already have an inflated view call
 * bind directly. bind resolves fourteen child IDs in a fixed order, then wraps the sign-in area in
 * its own nested binding and stores the root RelativeLayout twice: once for getRoot and once as
 * signUpPremiumBlockerLayout. The first absent ID ends the lookups with a NullPointerException
 * naming that ID, so a binding object exists only when every required view was found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogSignupPremiumBlockerBinding implements ViewBinding {
  /**
   * The value getRoot returns. It is the same object as signUpPremiumBlockerLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout blocker;

  @NonNull
  public final ImageView cancel;

  /**
   * A ViewGoogleSignInBinding rooted at the found view. This is a different binding type from the
   * small variant held by DialogSignupBlockerBinding, even though both use the googleSignIn ID.
   */
  @NonNull
  public final ViewGoogleSignInBinding googleSignIn;

  @NonNull
  public final TextView noCommitmentText;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final TextView orText;

  @NonNull
  public final Button otherOptions;

  @NonNull
  public final MaterialButton premiumSignUp;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the others. Setting its
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group signUpLayoutGroup;

  /**
   * Never looked up by ID. bind assigns the root view here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout signUpPremiumBlockerLayout;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final TextView subscribeUnlimitedText;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView termsPart1;

  private DialogSignupPremiumBlockerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout blocker, @NonNull ImageView cancel,
      @NonNull ViewGoogleSignInBinding googleSignIn, @NonNull TextView noCommitmentText,
      @NonNull LinearLayout orLayout, @NonNull TextView orText, @NonNull Button otherOptions,
      @NonNull MaterialButton premiumSignUp, @NonNull TextView privacyPolicy,
      @NonNull Group signUpLayoutGroup, @NonNull RelativeLayout signUpPremiumBlockerLayout,
      @NonNull TextView signUpTitle, @NonNull TextView subscribeUnlimitedText,
      @NonNull TextView termsOfService, @NonNull TextView termsPart1) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.cancel = cancel;
    this.googleSignIn = googleSignIn;
    this.noCommitmentText = noCommitmentText;
    this.orLayout = orLayout;
    this.orText = orText;
    this.otherOptions = otherOptions;
    this.premiumSignUp = premiumSignUp;
    this.privacyPolicy = privacyPolicy;
    this.signUpLayoutGroup = signUpLayoutGroup;
    this.signUpPremiumBlockerLayout = signUpPremiumBlockerLayout;
    this.signUpTitle = signUpTitle;
    this.subscribeUnlimitedText = subscribeUnlimitedText;
    this.termsOfService = termsOfService;
    this.termsPart1 = termsPart1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is the view bind needs. Attaching is done separately, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_signup_premium_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupPremiumBlockerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run from blocker through terms_part_1 and stop at the first gap. If cancel and
    // orText are both missing, only cancel is named.
    missingId: {
      id = R.id.blocker;
      ConstraintLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      View googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }
      // The found view is turned into a nested binding, and that binding is what the field keeps.
      ViewGoogleSignInBinding binding_googleSignIn = ViewGoogleSignInBinding.bind(googleSignIn);

      id = R.id.noCommitmentText;
      TextView noCommitmentText = ViewBindings.findChildViewById(rootView, id);
      if (noCommitmentText == null) {
        break missingId;
      }

      id = R.id.orLayout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.otherOptions;
      Button otherOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.premiumSignUp;
      // findChildViewById is generic and the type comes from the assignment, so a view of another
      // class under this ID fails with ClassCastException rather than breaking out with a missing
      // ID.
      MaterialButton premiumSignUp = ViewBindings.findChildViewById(rootView, id);
      if (premiumSignUp == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_group;
      Group signUpLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutGroup == null) {
        break missingId;
      }

      // This step involves no ID and cannot break out, so its position among the lookups does not
      // change which ID gets reported. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout signUpPremiumBlockerLayout = (RelativeLayout) rootView;

      id = R.id.signUpTitle;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      id = R.id.subscribeUnlimitedText;
      TextView subscribeUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeUnlimitedText == null) {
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

      // The root is cast again for getRoot and ends up stored in two fields.
      return new DialogSignupPremiumBlockerBinding((RelativeLayout) rootView, blocker, cancel,
          binding_googleSignIn, noCommitmentText, orLayout, orText, otherOptions, premiumSignUp,
          privacyPolicy, signUpLayoutGroup, signUpPremiumBlockerLayout, signUpTitle,
          subscribeUnlimitedText, termsOfService, termsPart1);
    }
    // id still holds the ID that failed. getResourceName expands it to package:type/entry form,
    // for example one ending in id/premiumSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
