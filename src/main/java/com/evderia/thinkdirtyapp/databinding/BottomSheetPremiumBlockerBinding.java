/*
 * Binds the views of the bottom_sheet_premium_blocker layout to typed fields, so callers can reach
 * them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes the root to bind, or calls bind directly on a root it already has. bind looks
 * up the eleven child ids in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Only when all eleven are found is the holder built around the
 * ConstraintLayout root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built with; if the hierarchy is inflated again, call bind again.
 */
public final class BottomSheetPremiumBlockerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView claimYourOfferText;

  @NonNull
  public final ImageView discloseArrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noCommitmentText;

  @NonNull
  public final ConstraintLayout peekContainer;

  @NonNull
  public final MaterialButton premiumSignUp;

  @NonNull
  public final TextView remainingProductCountCenterText;

  @NonNull
  public final TextView remainingProductCountText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView subscribeUnlimitedText;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Private, so bind is the only way to build one, and bind has already rejected every null lookup
   * before calling this.
   */
  private BottomSheetPremiumBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView claimYourOfferText, @NonNull ImageView discloseArrow, @NonNull View divider,
      @NonNull TextView noCommitmentText, @NonNull ConstraintLayout peekContainer,
      @NonNull MaterialButton premiumSignUp,
      @NonNull TextView remainingProductCountCenterText,
      @NonNull TextView remainingProductCountText, @NonNull TextView signUpText,
      @NonNull TextView subscribeUnlimitedText, @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.claimYourOfferText = claimYourOfferText;
    this.discloseArrow = discloseArrow;
    this.divider = divider;
    this.noCommitmentText = noCommitmentText;
    this.peekContainer = peekContainer;
    this.premiumSignUp = premiumSignUp;
    this.remainingProductCountCenterText = remainingProductCountCenterText;
    this.remainingProductCountText = remainingProductCountText;
    this.signUpText = signUpText;
    this.subscribeUnlimitedText = subscribeUnlimitedText;
    this.yearlyPrice = yearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which the caller places in its window or
    // container.
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root; the parent only supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_blocker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here, so a parent is
      // required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumBlockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first view not
    // found. For example, if claim_your_offer_text is found but disclose_arrow is not, id stays
    // R.id.disclose_arrow and the nine ids after it are never searched.
    missingId: {
      id = R.id.claim_your_offer_text;
      TextView claimYourOfferText = ViewBindings.findChildViewById(rootView, id);
      if (claimYourOfferText == null) {
        break missingId;
      }

      id = R.id.disclose_arrow;
      ImageView discloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (discloseArrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noCommitmentText;
      TextView noCommitmentText = ViewBindings.findChildViewById(rootView, id);
      if (noCommitmentText == null) {
        break missingId;
      }

      id = R.id.peekContainer;
      ConstraintLayout peekContainer = ViewBindings.findChildViewById(rootView, id);
      if (peekContainer == null) {
        break missingId;
      }

      id = R.id.premiumSignUp;
      MaterialButton premiumSignUp = ViewBindings.findChildViewById(rootView, id);
      if (premiumSignUp == null) {
        break missingId;
      }

      id = R.id.remaining_product_count_center_text;
      TextView remainingProductCountCenterText = ViewBindings.findChildViewById(rootView, id);
      if (remainingProductCountCenterText == null) {
        break missingId;
      }

      id = R.id.remaining_product_count_text;
      TextView remainingProductCountText = ViewBindings.findChildViewById(rootView, id);
      if (remainingProductCountText == null) {
        break missingId;
      }

      id = R.id.sign_up_text;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.subscribe_unlimited_text;
      TextView subscribeUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeUnlimitedText == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetPremiumBlockerBinding((ConstraintLayout) rootView, claimYourOfferText,
          discloseArrow, divider, noCommitmentText, peekContainer, premiumSignUp,
          remainingProductCountCenterText, remainingProductCountText, signUpText,
          subscribeUnlimitedText, yearlyPrice);
    }
    // getResourceName turns the saved id into a name of the form package:id/disclose_arrow, so the
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
