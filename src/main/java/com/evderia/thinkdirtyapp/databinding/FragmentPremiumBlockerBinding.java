/*
 * Wraps the views of the fragment_premium_blocker layout so callers read them through typed fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds six required child views in a fixed order and only then calls the private
 * constructor, so any instance it returns holds all six. If a lookup fails, bind throws instead of
 * returning a partial binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentPremiumBlockerBinding implements ViewBinding {
  /**
   * Layout root handed to bind, which casts it to LinearLayout when constructing, so bind fails on
   * a root of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView premiumAccess;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final TextView subscribeText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * null-checked.
   */
  private FragmentPremiumBlockerBinding(@NonNull LinearLayout rootView, @NonNull ImageView lock,
      @NonNull TextView premiumAccess, @NonNull TextView premiumDesc,
      @NonNull TextView promotionText, @NonNull LinearLayout subscribeLayout,
      @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.lock = lock;
    this.premiumAccess = premiumAccess;
    this.premiumDesc = premiumDesc;
    this.promotionText = promotionText;
    this.subscribeLayout = subscribeLayout;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBlockerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.premium_access;
      TextView premiumAccess = ViewBindings.findChildViewById(rootView, id);
      if (premiumAccess == null) {
        break missingId;
      }

      id = R.id.premium_desc;
      TextView premiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumDesc == null) {
        break missingId;
      }

      id = R.id.promotion_text;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_text;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      return new FragmentPremiumBlockerBinding((LinearLayout) rootView, lock, premiumAccess,
          premiumDesc, promotionText, subscribeLayout, subscribeText);
    }
    // Reached only through a break, with id still holding the lookup that failed. Since lookups
    // run in field order, only the first missing view is reported: a layout lacking both
    // premium_desc and subscribe_text names only premium_desc, in package:id/premium_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
