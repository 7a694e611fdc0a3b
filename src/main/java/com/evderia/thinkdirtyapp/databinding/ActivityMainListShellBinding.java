/*
 * Binds the main list shell layout, a LinearLayout root with a toolbar and a FrameLayout
 * container, to typed fields. A binding returned from inflate or bind holds non-null references to
 * both children, because bind throws rather than returning when either lookup fails.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ActivityMainListShellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainListContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainListShellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainListContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainListContainer = mainListContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainListShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainListShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is set, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main_list_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainListShellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so the container need not be a
      // direct child.
      id = R.id.mainListContainer;
      FrameLayout mainListContainer = rootView.findViewById(id);
      if (mainListContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; the cast throws otherwise.
      return new ActivityMainListShellBinding((LinearLayout) rootView, mainListContainer, toolbar);
    }
    // This is reached only through a break, when id still holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
