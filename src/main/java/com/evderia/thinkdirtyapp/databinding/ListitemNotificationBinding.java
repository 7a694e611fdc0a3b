/*
 * Wraps one notification row, exposing its date text, image and message text as typed fields.
 * inflate builds the tree from the notification layout and passes its root to bind, which checks
 * the three children in order and throws on the first one missing. notificationLayout and getRoot
 * both refer to the root LinearLayout itself.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageText;

  /**
   * Same object as the root; bind fills it by casting rather than by an id lookup, so it never
   * triggers the missing-id error.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  private ListitemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView image, @NonNull TextView messageText,
      @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.image = image;
    this.messageText = messageText;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root by hand, so a null parent works
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.listitem_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the throw below, so the constructor runs only when
    // all three children exist.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, so a wrong root type surfaces as ClassCastException
      // and not as a missing-id error.
      LinearLayout notificationLayout = (LinearLayout) rootView;

      return new ListitemNotificationBinding((LinearLayout) rootView, dateText, image, messageText,
          notificationLayout);
    }
    // id still holds the failed lookup; if message_text alone is absent, the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
