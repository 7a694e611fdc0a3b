/*
 * Gives typed access to the notUseful and useful buttons of the dialog_rate_app layout. inflate
 * creates the tree and defers to bind, which finds both buttons under the root in a fixed order
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Layout binding for {@link LinearLayout}
 */
public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button notUseful;

  @NonNull
  public final Button useful;

  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull Button notUseful,
      @NonNull Button useful) {
    this.rootView = rootView;
    this.notUseful = notUseful;
    this.useful = useful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflater from adding the view, so the explicit addView below
    // is the only attach and runs only when asked.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // not_useful is checked first, so if both buttons are missing the error names not_useful.
      id = R.id.not_useful;
      Button notUseful = ViewBindings.findChildViewById(rootView, id);
      if (notUseful == null) {
        break missingId;
      }

      id = R.id.useful;
      Button useful = ViewBindings.findChildViewById(rootView, id);
      if (useful == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type shows up as
      // ClassCastException only once the buttons exist.
      return new DialogRateAppBinding((LinearLayout) rootView, notUseful, useful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
