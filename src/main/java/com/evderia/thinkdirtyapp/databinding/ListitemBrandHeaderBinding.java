/*
 * Inflates the brand header list item and binds its headline, descriptions, discount views,
 * location and web icons. Two nested layouts get bindings of their own. bind walks the ids in a
 * fixed order and gives up at the first one that is absent, reporting it by resource name. Only
 * when every lookup succeeds does the private constructor receive the views and nested bindings.
 * That makes the final public fields the complete, non-null view set for this item.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemBrandHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adUrl;

  /**
   * This field is a nested binding, not a View: bind finds the brand_layout child and passes it to
   * ViewBrandNameBinding.bind, and this field keeps that result.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  /**
   * This is always the same object as rootView, since bind takes it by casting the root rather
   * than by lookup.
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
  public final TextView headline;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView longDescription;

  /**
   * Nested binding built from the review_summary_view child by ReviewSummaryViewLongBinding.bind.
   */
  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final ImageView webIcon;

  /**
   * Takes every view already resolved; bind is the only caller, so no field can be null once
   * construction succeeds.
   */
  private ListitemBrandHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView adUrl,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TextView discountArrow, @NonNull TextView discountBlockerText,
      @NonNull TextView discountCode, @NonNull LinearLayout discountCodeLayout,
      @NonNull TextView discountCopyButton, @NonNull TextView discountDetails,
      @NonNull FrameLayout discountLayout, @NonNull TextView discountTitle,
      @NonNull TextView headline, @NonNull TextView location, @NonNull ImageView locationIcon,
      @NonNull TextView longDescription, @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull TextView shortDescription, @NonNull ImageView webIcon) {
    this.rootView = rootView;
    this.adUrl = adUrl;
    this.brandLayout = brandLayout;
    this.detailsLayout = detailsLayout;
    this.discountArrow = discountArrow;
    this.discountBlockerText = discountBlockerText;
    this.discountCode = discountCode;
    this.discountCodeLayout = discountCodeLayout;
    this.discountCopyButton = discountCopyButton;
    this.discountDetails = discountDetails;
    this.discountLayout = discountLayout;
    this.discountTitle = discountTitle;
    this.headline = headline;
    this.location = location;
    this.locationIcon = locationIcon;
    this.longDescription = longDescription;
    this.reviewSummaryView = reviewSummaryView;
    this.shortDescription = shortDescription;
    this.webIcon = webIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by addView below, so the returned binding
    // wraps the item root, not the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.listitem_brand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBrandHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out leaves id on the first absent child in the
    // order below; if discount_code and web_icon are both missing, only discount_code is reported.
    missingId: {
      id = R.id.adUrl;
      TextView adUrl = ViewBindings.findChildViewById(rootView, id);
      if (adUrl == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      // Found as a plain View because the field type is a binding; a null result still breaks out
      // here before the nested bind is tried.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested bind runs only after brand_layout was found; if it throws, that happens before
      // any later id in this method is checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      // The root itself serves as detailsLayout, so it is cast instead of looked up, and a root
      // that is not a LinearLayout throws ClassCastException here.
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

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.long_description;
      TextView longDescription = ViewBindings.findChildViewById(rootView, id);
      if (longDescription == null) {
        break missingId;
      }

      id = R.id.review_summary_view;
      // Same pattern as brand_layout: a missing review_summary_view breaks out with its id, and a
      // found one is handed to ReviewSummaryViewLongBinding.bind.
      View reviewSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryView == null) {
        break missingId;
      }
      ReviewSummaryViewLongBinding binding_reviewSummaryView = ReviewSummaryViewLongBinding.bind(reviewSummaryView);

      id = R.id.short_description;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.web_icon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested bindings, not their raw Views, go to
      // the constructor.
      return new ListitemBrandHeaderBinding((LinearLayout) rootView, adUrl, binding_brandLayout,
          detailsLayout, discountArrow, discountBlockerText, discountCode, discountCodeLayout,
          discountCopyButton, discountDetails, discountLayout, discountTitle, headline, location,
          locationIcon, longDescription, binding_reviewSummaryView, shortDescription, webIcon);
    }
    // getResourceName gives the full package:id/name form, so the message ends with the qualified
    // name of the missing child, such as the one for web_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
