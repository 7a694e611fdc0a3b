/*
 * Inflates or wraps the shop dialog affiliate item layout and binds the single required text view
 * inside it. The root LinearLayout doubles as the item container. inflate delegates to bind, which
 * casts the root and looks up the text view by id. If the text view is absent, bind throws a
 * NullPointerException carrying the id's resource name.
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

public final class ListitemShopdialogAffiliateitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shopdialogItemContainer;

  @NonNull
  public final TextView shopdialogTextview;

  private ListitemShopdialogAffiliateitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shopdialogItemContainer, @NonNull TextView shopdialogTextview) {
    this.rootView = rootView;
    this.shopdialogItemContainer = shopdialogItemContainer;
    this.shopdialogTextview = shopdialogTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShopdialogAffiliateitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShopdialogAffiliateitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the item root rather than the parent. If
    // attachToParent is true, addView is then called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.listitem_shopdialog_affiliateitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShopdialogAffiliateitemBinding bind(@NonNull View rootView) {
    // The container field is the root itself, taken by a cast rather than an id lookup, because
    // the child lookup only searches beneath the root and would not match it.
    LinearLayout shopdialogItemContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.shopdialog_textview;
      TextView shopdialogTextview = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogTextview == null) {
        break missingId;
      }

      // rootView and shopdialogItemContainer are the same object, passed in twice.
      return new ListitemShopdialogAffiliateitemBinding((LinearLayout) rootView,
          shopdialogItemContainer, shopdialogTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
