/*
 * Binds the premium-option list item layout to typed fields. The `inflate` methods build the view
 * tree and hand it to `bind`, which looks up five child views by id and wraps them with the root
 * in a new instance. The constructor is private, so instances come only from these static
 * factories. A missing child view stops `bind` with a `NullPointerException` that names the id, so
 * every returned binding has all its fields filled.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemPremiumItemBinding implements ViewBinding {
  /**
   * The inflated root that `getRoot` returns. The cast in `bind` requires it to be a
   * `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popularPremiumText;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final TextView premiumOptionDesc;

  @NonNull
  public final TextView premiumOptionPrice;

  @NonNull
  public final TextView premiumOptionTitle;

  private ListitemPremiumItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popularPremiumText, @NonNull LinearLayout premiumLayout,
      @NonNull TextView premiumOptionDesc, @NonNull TextView premiumOptionPrice,
      @NonNull TextView premiumOptionTitle) {
    this.rootView = rootView;
    this.popularPremiumText = popularPremiumText;
    this.premiumLayout = premiumLayout;
    this.premiumOptionDesc = premiumOptionDesc;
    this.premiumOptionPrice = premiumOptionPrice;
    this.premiumOptionTitle = premiumOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the item's own root rather than the parent. The
    // parent still supplies layout params, and attaching happens by hand in the next step when
    // asked.
    View root = inflater.inflate(R.layout.listitem_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPremiumItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // `id` is set before each lookup, so after a break it holds the id that failed. Checks run in
    // field order: if both `premiumOptionDesc` and `premiumOptionTitle` are missing, the error
    // names `premiumOptionDesc`.
    missingId: {
      id = R.id.popularPremiumText;
      TextView popularPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (popularPremiumText == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premiumOptionDesc;
      TextView premiumOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumOptionDesc == null) {
        break missingId;
      }

      id = R.id.premiumOptionPrice;
      TextView premiumOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumOptionPrice == null) {
        break missingId;
      }

      id = R.id.premiumOptionTitle;
      TextView premiumOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumOptionTitle == null) {
        break missingId;
      }

      return new ListitemPremiumItemBinding((LinearLayout) rootView, popularPremiumText,
          premiumLayout, premiumOptionDesc, premiumOptionPrice, premiumOptionTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
