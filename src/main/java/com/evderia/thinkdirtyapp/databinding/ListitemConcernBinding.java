/*
 * Inflates the concern list item and binds its single toggle button under a LinearLayout root;
 * bind fails with a NullPointerException naming the concern id if that button is absent.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemConcernBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatToggleButton, so the found view must be that type or a subclass; otherwise
   * the assignment from the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatToggleButton concern;

  private ListitemConcernBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton concern) {
    this.rootView = rootView;
    this.concern = concern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; addView afterwards attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemConcernBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.concern;
      AppCompatToggleButton concern = ViewBindings.findChildViewById(rootView, id);
      if (concern == null) {
        break missingId;
      }

      return new ListitemConcernBinding((LinearLayout) rootView, concern);
    }
    // Only one id is ever looked up, so id here is always R.id.concern.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
