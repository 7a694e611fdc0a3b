/*
 * Binds the dialog_notification_permission layout: a LinearLayout root holding an allow Button and
 * an ask-later TextView. Both inflate overloads end in bind, which returns an instance only when
 * both children are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowNotifications;

  @NonNull
  public final TextView askLater;

  private DialogNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button allowNotifications, @NonNull TextView askLater) {
    this.rootView = rootView;
    this.allowNotifications = allowNotifications;
    this.askLater = askLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when asked to, so the returned root is this layout's own
    // LinearLayout. addView then attaches it, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // allowNotifications is checked first, so if both views are missing only its id appears in the
    // message.
    missingId: {
      id = R.id.allowNotifications;
      Button allowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (allowNotifications == null) {
        break missingId;
      }

      id = R.id.askLater;
      TextView askLater = ViewBindings.findChildViewById(rootView, id);
      if (askLater == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogNotificationPermissionBinding((LinearLayout) rootView, allowNotifications,
          askLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
