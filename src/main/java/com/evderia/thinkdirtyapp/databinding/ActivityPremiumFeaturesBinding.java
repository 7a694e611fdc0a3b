/*
 * Holds typed references to the views of the premium features layout, so callers can read the
 * button, texts, product list, scroll view and toolbar without repeated id lookups. Either inflate
 * overload inflates R.layout.activity_premium_features and passes the result to bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up each required child by
 * id in a fixed order. It builds the immutable binding only when every child is found, and
 * otherwise throws with the first missing id. getRoot hands back the top-level LinearLayout.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityPremiumFeaturesBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root view for both this field and the public rootView
   * field, so the two refer to one LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final RecyclerView premiumProductsList;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPremiumFeaturesBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton continueBtn, @NonNull TextView premiumDesc,
      @NonNull RecyclerView premiumProductsList, @NonNull TextView premiumTitle,
      @NonNull TextView privacyPolicy, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView termsOfService, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.continueBtn = continueBtn;
    this.premiumDesc = premiumDesc;
    this.premiumProductsList = premiumProductsList;
    this.premiumTitle = premiumTitle;
    this.privacyPolicy = privacyPolicy;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout params derived from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type without adding the view; attaching happens separately below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_premium_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order. For example, if continue_btn is found but premiumDesc is not, id
    // still holds R.id.premiumDesc at the break, so the exception names premiumDesc and the later
    // views are not looked up.
    missingId: {
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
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

      // This cast runs before scroll_view is checked, so a root that is not a LinearLayout fails
      // with ClassCastException even if later views are missing. The cast object becomes the
      // public rootView field.
      LinearLayout rootView0 = (LinearLayout) rootView;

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPremiumFeaturesBinding((LinearLayout) rootView, continueBtn, premiumDesc,
          premiumProductsList, premiumTitle, privacyPolicy, rootView0, scrollView, termsOfService,
          toolbar);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with the
    // package, then id/ and the entry name. It throws Resources.NotFoundException if id is not
    // defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
