/*
 * Binds the activity_settings_notifications layout: a button, a list and a toolbar under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds the three views in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivitySettingsNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A button view field found under get_firebase_token; it is a field, not a method.
   */
  @NonNull
  public final MaterialButton getFirebaseToken;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all three lookups returned non-null.
   */
  private ActivitySettingsNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton getFirebaseToken, @NonNull RecyclerView list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.getFirebaseToken = getFirebaseToken;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_settings_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message after the block can name a missing view.
    missingId: {
      id = R.id.get_firebase_token;
      MaterialButton getFirebaseToken = ViewBindings.findChildViewById(rootView, id);
      if (getFirebaseToken == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast fails if the root is not a LinearLayout.
      return new ActivitySettingsNotificationsBinding((LinearLayout) rootView, getFirebaseToken,
          list, toolbar);
    }
    // Example: with list absent, id is R.id.list and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
