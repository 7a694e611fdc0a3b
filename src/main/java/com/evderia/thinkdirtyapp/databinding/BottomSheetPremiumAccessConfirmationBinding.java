/*
 * Holds typed references to the views of the bottom_sheet_premium_access_confirmation layout: a
 * Button, five TextViews and a nested LinearLayout under a LinearLayout root. Both inflate
 * overloads create the tree from that layout and delegate to bind. Bind resolves the seven
 * children by ID and builds the binding through the private constructor, or throws, naming the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class BottomSheetPremiumAccessConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView manageSubs;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageTitle;

  /**
   * Both the root and this child are LinearLayouts; this field is the child found by
   * R.id.renewal_layout, not the root.
   */
  @NonNull
  public final LinearLayout renewalLayout;

  @NonNull
  public final TextView subscriptionRenewal;

  @NonNull
  public final TextView termsOfService;

  /**
   * Called only from bind once all seven views are found, so each stored reference is non-null.
   */
  private BottomSheetPremiumAccessConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneBtn, @NonNull TextView manageSubs, @NonNull TextView messageBody,
      @NonNull TextView messageTitle, @NonNull LinearLayout renewalLayout,
      @NonNull TextView subscriptionRenewal, @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.manageSubs = manageSubs;
    this.messageBody = messageBody;
    this.messageTitle = messageTitle;
    this.renewalLayout = renewalLayout;
    this.subscriptionRenewal = subscriptionRenewal;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumAccessConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumAccessConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root, which bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_access_confirmation, parent, false);
    // When attaching, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumAccessConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On a break, control skips the return and reaches the throw, and id then holds the ID that
    // failed. For example, it is R.id.message_body when doneBtn and manage_subs exist but
    // message_body does not.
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

      // Because the cast comes after the lookups, a root of another type fails with
      // ClassCastException only when every child is present.
      return new BottomSheetPremiumAccessConfirmationBinding((LinearLayout) rootView, doneBtn,
          manageSubs, messageBody, messageTitle, renewalLayout, subscriptionRenewal,
          termsOfService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
