/*
 * Binds R.layout.activity_partners, with a LinearLayout root, two LinearLayouts with ids
 * btn_breast_cancer_fund and btn_safe_cosmetics, a Button with id btn_donate, and a toolbar with
 * its title view. inflate turns the layout into a tree and hands it to bind. bind checks the five
 * ids in order and throws at the first one missing, so no field of a returned instance is null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, not Button, so the cast in bind fails if the view with this id in
   * the layout has another type.
   */
  @NonNull
  public final LinearLayout btnBreastCancerFund;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final LinearLayout btnSafeCosmetics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind calls it, after all five lookups have passed.
   */
  private ActivityPartnersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBreastCancerFund, @NonNull Button btnDonate,
      @NonNull LinearLayout btnSafeCosmetics, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBreastCancerFund = btnBreastCancerFund;
    this.btnDonate = btnDonate;
    this.btnSafeCosmetics = btnSafeCosmetics;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree is returned detached and gets no parent-supplied layout
   * params.
   */
  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root and returning parent instead; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; success returns from within.
    missingId: {
      id = R.id.btn_breast_cancer_fund;
      LinearLayout btnBreastCancerFund = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBreastCancerFund == null) {
        break missingId;
      }

      id = R.id.btn_donate;
      Button btnDonate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btn_safe_cosmetics;
      LinearLayout btnSafeCosmetics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSafeCosmetics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a tree with another root type throws
      // ClassCastException at this point.
      return new ActivityPartnersBinding((LinearLayout) rootView, btnBreastCancerFund, btnDonate,
          btnSafeCosmetics, toolbar, toolbarTitle);
    }
    // id still holds the failing lookup; for example, a missing btn_donate after
    // btn_breast_cancer_fund was found yields a message naming id/btn_donate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
