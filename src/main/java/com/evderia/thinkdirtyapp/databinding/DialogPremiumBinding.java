/*
 * Binds the dialog_premium layout, rooted in a ConstraintLayout, to ten children: a close
 * ImageView, a continue MaterialButton, a RecyclerView for products, a ScrollView and six
 * TextViews. Both inflate overloads hand the new root to bind, which finds the ten ids in field
 * order. It returns an instance with all fields set, or throws a NullPointerException naming the
 * first missing id. This class sets neither an adapter nor a layout manager on the RecyclerView.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView manageSubs;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final RecyclerView premiumProductsList;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Found by searching beneath the root, so scroll_view is a ScrollView nested inside the
   * ConstraintLayout rather than the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsOfService;

  /**
   * Looked up by R.id.title, the same app-wide id the other dialog layouts use for their titles.
   */
  @NonNull
  public final TextView title;

  private DialogPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull MaterialButton continueBtn, @NonNull TextView manageSubs,
      @NonNull TextView premiumDesc, @NonNull RecyclerView premiumProductsList,
      @NonNull TextView premiumTitle, @NonNull TextView privacyPolicy,
      @NonNull ScrollView scrollView, @NonNull TextView termsOfService, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.manageSubs = manageSubs;
    this.premiumDesc = premiumDesc;
    this.premiumProductsList = premiumProductsList;
    this.premiumTitle = premiumTitle;
    this.privacyPolicy = privacyPolicy;
    this.scrollView = scrollView;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees this layout's ConstraintLayout root. addView
    // follows only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Ids mix naming styles, with premiumDesc and premiumTitle in camel case and the rest in snake
    // case. Each must match the layout exactly, and checks stop at the first one not found,
    // starting with close_btn.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.manage_subs;
      TextView manageSubs = ViewBindings.findChildViewById(rootView, id);
      if (manageSubs == null) {
        break missingId;
      }

      id = R.id.premiumDesc;
      TextView premiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumDesc == null) {
        break missingId;
      }

      id = R.id.premium_products_list;
      RecyclerView premiumProductsList = ViewBindings.findChildViewById(rootView, id);
      if (premiumProductsList == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all ten lookups have passed.
      return new DialogPremiumBinding((ConstraintLayout) rootView, closeBtn, continueBtn,
          manageSubs, premiumDesc, premiumProductsList, premiumTitle, privacyPolicy, scrollView,
          termsOfService, title);
    }
    // Resolves the failing id to its resource name for the exception message, so a missing
    // premium_products_list is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
