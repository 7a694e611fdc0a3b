/*
 * Binds the dialog_premium_access_confirmation layout, a ConstraintLayout root, to nine children:
 * a done Button, a Lottie animation view, a LinearLayout for renewal details and six TextViews.
 * Callers get them through bind, which both inflate overloads reach. bind looks up the nine ids in
 * field order and either returns an instance with every field non-null or throws a
 * NullPointerException naming the first missing id. No state is kept beyond these final
 * references.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evderia.thinkdirtyapp.R;

public final class DialogPremiumAccessConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound through R.id.doneBtn, a camel-case id distinct from the done_btn used by other dialog
   * layouts, so the two names are not interchangeable.
   */
  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView manageSubs;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView purchaseConfirmation;

  @NonNull
  public final LottieAnimationView purchaseSuccessAnimation;

  @NonNull
  public final LinearLayout renewalLayout;

  @NonNull
  public final TextView subscriptionRenewal;

  @NonNull
  public final TextView termsOfService;

  private DialogPremiumAccessConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull TextView manageSubs, @NonNull TextView messageBody,
      @NonNull TextView messageTitle, @NonNull TextView purchaseConfirmation,
      @NonNull LottieAnimationView purchaseSuccessAnimation, @NonNull LinearLayout renewalLayout,
      @NonNull TextView subscriptionRenewal, @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.manageSubs = manageSubs;
    this.messageBody = messageBody;
    this.messageTitle = messageTitle;
    this.purchaseConfirmation = purchaseConfirmation;
    this.purchaseSuccessAnimation = purchaseSuccessAnimation;
    this.renewalLayout = renewalLayout;
    this.subscriptionRenewal = subscriptionRenewal;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root rather than the parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_premium_access_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumAccessConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Checks run in the order doneBtn, manage_subs, message_body, message_title,
    // purchase_confirmation, purchase_success_animation, renewal_layout, subscription_renewal,
    // terms_of_service, and only the first missing one is named.
    missingId: {
      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.manage_subs;
      TextView manageSubs = ViewBindings.findChildViewById(rootView, id);
      if (manageSubs == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.purchase_confirmation;
      TextView purchaseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (purchaseConfirmation == null) {
        break missingId;
      }

      id = R.id.purchase_success_animation;
      // The generic lookup is assigned to a LottieAnimationView, so a view of another type at this
      // id fails with ClassCastException rather than with the missing-view error.
      LottieAnimationView purchaseSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.renewal_layout;
      LinearLayout renewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalLayout == null) {
        break missingId;
      }

      id = R.id.subscription_renewal;
      TextView subscriptionRenewal = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRenewal == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nine lookups pass, and it throws
      // ClassCastException for any other root type.
      return new DialogPremiumAccessConfirmationBinding((ConstraintLayout) rootView, doneBtn,
          manageSubs, messageBody, messageTitle, purchaseConfirmation, purchaseSuccessAnimation,
          renewalLayout, subscriptionRenewal, termsOfService);
    }
    // The message carries the resource name, such as an entry ending in id/manage_subs, rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
