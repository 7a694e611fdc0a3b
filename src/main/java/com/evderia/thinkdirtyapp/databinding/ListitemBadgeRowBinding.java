/*
 * Inflates the badge row list item, whose binding holds only its root LinearLayout; bind looks up
 * no children, so any layout whose root is a LinearLayout binds.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ListitemBadgeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemBadgeRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBadgeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBadgeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_badge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBadgeRowBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would let null through and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemBadgeRowBinding((LinearLayout) rootView);
  }
}
