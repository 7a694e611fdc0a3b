/*
 * Binds the dialog's allow button and ask-later text view from an inflated view by resource id,
 * and clears both fields again on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, naming the field in its message.
 */
package com.evderia.thinkdirtyapp.notification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class NotificationPermissionDialog_ViewBinding implements Unbinder {
  private NotificationPermissionDialog target;

  public NotificationPermissionDialog_ViewBinding(NotificationPermissionDialog target,
      View source) {
    this.target = target;

    target.allowNotificationBtn = Utils.findRequiredViewAsType(source, R.id.allowNotifications, "field 'allowNotificationBtn'", Button.class);
    target.askLaterBtn = Utils.findRequiredViewAsType(source, R.id.askLater, "field 'askLaterBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationPermissionDialog target = this.target;
    // A binding can be cleared once. A second unbind throws because the target reference was
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allowNotificationBtn = null;
    target.askLaterBtn = null;
  }
}
