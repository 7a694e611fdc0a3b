/*
 * Binds a row with a SwitchCompat toggle and its title under a ConstraintLayout root. inflate
 * creates the layout and delegates to bind, which resolves both children once. Callers then reach
 * the switch through the mailChimpCheckbox field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemMailChimpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat mailChimpCheckbox;

  @NonNull
  public final TextView mailchimpTitle;

  private ListitemMailChimpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat mailChimpCheckbox, @NonNull TextView mailchimpTitle) {
    this.rootView = rootView;
    this.mailChimpCheckbox = mailChimpCheckbox;
    this.mailchimpTitle = mailchimpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMailChimpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMailChimpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; addView does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_mail_chimp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMailChimpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If mail_chimp_checkbox is missing, the block exits before mailchimp_title is searched and
    // the error names only the switch.
    missingId: {
      id = R.id.mail_chimp_checkbox;
      SwitchCompat mailChimpCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mailChimpCheckbox == null) {
        break missingId;
      }

      id = R.id.mailchimp_title;
      TextView mailchimpTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailchimpTitle == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListitemMailChimpBinding((ConstraintLayout) rootView, mailChimpCheckbox,
          mailchimpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
