/*
 * Binds the view_password_requirements layout, whose LinearLayout root holds four TextViews for
 * character, digit and length rules plus a different-password line. inflate builds the tree and
 * forwards it to bind, which finds each TextView in a fixed order and builds the binding only when
 * all four exist. A missing view stops the lookups at that point and becomes a
 * NullPointerException naming its resource id.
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

public final class ViewPasswordRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charRequirement;

  @NonNull
  public final TextView differentPassword;

  @NonNull
  public final TextView digitRequirement;

  @NonNull
  public final TextView lengthRequirement;

  private ViewPasswordRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charRequirement, @NonNull TextView differentPassword,
      @NonNull TextView digitRequirement, @NonNull TextView lengthRequirement) {
    this.rootView = rootView;
    this.charRequirement = charRequirement;
    this.differentPassword = differentPassword;
    this.digitRequirement = digitRequirement;
    this.lengthRequirement = lengthRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, contributes layout params only; attachment is done separately so
    // bind always sees this layout's root.
    View root = inflater.inflate(R.layout.view_password_requirements, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordRequirementsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked in the order char, different, digit, length; with digit_requirement and
      // length_requirement both absent, the exception names digit_requirement and length is never
      // looked up.
      id = R.id.char_requirement;
      TextView charRequirement = ViewBindings.findChildViewById(rootView, id);
      if (charRequirement == null) {
        break missingId;
      }

      id = R.id.different_password;
      TextView differentPassword = ViewBindings.findChildViewById(rootView, id);
      if (differentPassword == null) {
        break missingId;
      }

      id = R.id.digit_requirement;
      TextView digitRequirement = ViewBindings.findChildViewById(rootView, id);
      if (digitRequirement == null) {
        break missingId;
      }

      id = R.id.length_requirement;
      TextView lengthRequirement = ViewBindings.findChildViewById(rootView, id);
      if (lengthRequirement == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, which upholds the NonNull contract on the
      // fields.
      return new ViewPasswordRequirementsBinding((LinearLayout) rootView, charRequirement,
          differentPassword, digitRequirement, lengthRequirement);
    }
    // Only reachable through a break, so id is whichever of the four ids failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
