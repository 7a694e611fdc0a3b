/*
 * Wraps the list-item layout that holds a switch and a title in typed fields, so callers can use
 * both views without looking them up. Both inflate methods end in bind, and a view inflated
 * elsewhere can be passed to bind directly. bind checks that each required view exists and throws
 * with the name of the first one missing. getRoot returns the ConstraintLayout that was bound.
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

import com.evderia.thinkdirtyapp.R;

public final class ListitemMailchimplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat mailChimpCheckbox;

  @NonNull
  public final TextView mailchimpTitle;

  private ListitemMailchimplistBinding(@NonNull ConstraintLayout rootView,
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
  public static ListitemMailchimplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied, and the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMailchimplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root returned is the
    // layout's own root and not the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.listitem_mailchimplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMailchimplistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to that view's ID, and the return runs only
    // when both lookups succeed. The switch is checked first, so it is the one reported when both
    // views are missing.
    missingId: {
      id = R.id.mail_chimp_checkbox;
      SwitchCompat mailChimpCheckbox = rootView.findViewById(R.id.mail_chimp_checkbox);
      if (mailChimpCheckbox == null) {
        break missingId;
      }

      id = R.id.mailchimp_title;
      TextView mailchimpTitle = rootView.findViewById(R.id.mailchimp_title);
      if (mailchimpTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ListitemMailchimplistBinding((ConstraintLayout) rootView, mailChimpCheckbox,
          mailchimpTitle);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
