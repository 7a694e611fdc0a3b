/*
 * Inflates the badge header list item and keeps typed references to its headline and description
 * text views and its root LinearLayout. Both inflate overloads end in bind, which looks up each
 * required child by id and throws on the first one that is absent, so a returned binding has no
 * null field.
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

public final class ListitemBadgeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView headline;

  private ListitemBadgeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout detailsLayout,
      @NonNull TextView headline) {
    this.rootView = rootView;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBadgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBadgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true the view is added
    // afterwards with addView, so a null parent then throws.
    View root = inflater.inflate(R.layout.listitem_badge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBadgeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // detailsLayout is the root itself, so it is cast rather than looked up, and it and rootView
      // end up as the same object.
      LinearLayout detailsLayout = (LinearLayout) rootView;

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      return new ListitemBadgeHeaderBinding((LinearLayout) rootView, description, detailsLayout,
          headline);
    }
    // id still holds the last id tried, so the message names the missing child, for example
    // headline when description was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
