/*
 * Holds final references to the views of the listitem_assorted_item_header layout, whose root is a
 * LinearLayout, and to a nested ViewBrandNameBinding for the brand_layout sub-tree. Both inflate
 * overloads end in bind, which finds each required view by id, builds the nested binding, and
 * throws with the resource name of the first view it cannot find, so a returned instance has no
 * null fields. detailsLayout and getRoot refer to the same root object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemAssortedItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adUrl;

  /**
   * A binding, not a view: bind finds the brand_layout view and passes it to
   * ViewBrandNameBinding.bind, so the views inside that sub-tree are reached through this field.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final TextView description;

  /**
   * Bound to the root itself rather than to a child, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView discountArrow;

  @NonNull
  public final TextView discountBlockerText;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final LinearLayout discountCodeLayout;

  @NonNull
  public final TextView discountCopyButton;

  @NonNull
  public final TextView discountDetails;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView headline1;

  @NonNull
  public final TextView name;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ListitemAssortedItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adUrl, @NonNull ViewBrandNameBinding brandLayout,
      @NonNull TextView description, @NonNull LinearLayout detailsLayout,
      @NonNull TextView discountArrow, @NonNull TextView discountBlockerText,
      @NonNull TextView discountCode, @NonNull LinearLayout discountCodeLayout,
      @NonNull TextView discountCopyButton, @NonNull TextView discountDetails,
      @NonNull FrameLayout discountLayout, @NonNull TextView discountTitle,
      @NonNull TextView expirationDate, @NonNull TextView headline1, @NonNull TextView name) {
    this.rootView = rootView;
    this.adUrl = adUrl;
    this.brandLayout = brandLayout;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.discountArrow = discountArrow;
    this.discountBlockerText = discountBlockerText;
    this.discountCode = discountCode;
    this.discountCodeLayout = discountCodeLayout;
    this.discountCopyButton = discountCopyButton;
    this.discountDetails = discountDetails;
    this.discountLayout = discountLayout;
    this.discountTitle = discountTitle;
    this.expirationDate = expirationDate;
    this.headline1 = headline1;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAssortedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAssortedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting LayoutParams for the root; attaching is done
    // below with addView, so the returned root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.listitem_assorted_item_header, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAssortedItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break, id names the first view that is missing in
    // this order, and the code after the block reports it.
    missingId: {
      id = R.id.adUrl;
      TextView adUrl = ViewBindings.findChildViewById(rootView, id);
      if (adUrl == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      // Looked up as a plain View because it is wrapped in its own binding below and is not kept
      // as a widget here.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Runs as soon as brand_layout is found, so any failure inside ViewBrandNameBinding.bind
      // happens before description and the later ids are checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is the detailsLayout view, so it is cast instead of searched; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout detailsLayout = (LinearLayout) rootView;

      id = R.id.discount_arrow;
      TextView discountArrow = ViewBindings.findChildViewById(rootView, id);
      if (discountArrow == null) {
        break missingId;
      }

      id = R.id.discount_blocker_text;
      TextView discountBlockerText = ViewBindings.findChildViewById(rootView, id);
      if (discountBlockerText == null) {
        break missingId;
      }

      id = R.id.discount_code;
      TextView discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discount_code_layout;
      LinearLayout discountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLayout == null) {
        break missingId;
      }

      id = R.id.discount_copy_button;
      TextView discountCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (discountCopyButton == null) {
        break missingId;
      }

      id = R.id.discount_details;
      TextView discountDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountDetails == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.headline1;
      TextView headline1 = ViewBindings.findChildViewById(rootView, id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached with every lookup non-null; the nested binding is stored in place of the raw
      // brand_layout view.
      return new ListitemAssortedItemHeaderBinding((LinearLayout) rootView, adUrl,
          binding_brandLayout, description, detailsLayout, discountArrow, discountBlockerText,
          discountCode, discountCodeLayout, discountCopyButton, discountDetails, discountLayout,
          discountTitle, expirationDate, headline1, name);
    }
    // For example, if headline1 is missing, id holds R.id.headline1 when the break runs and the
    // message names "<package>:id/headline1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
