/*
 * Binds the image, message and date views of one notification row to a holder, and later clears
 * them. The constructor looks each view up by id in the row's view and fails right away if one is
 * absent or of another type. unbind drops the holder reference and nulls the three fields.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentNotifications$Holder_ViewBinding implements Unbinder {
  private FragmentNotifications.Holder target;

  @UiThread
  public FragmentNotifications$Holder_ViewBinding(FragmentNotifications.Holder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageNotification, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.textNotificationMessage, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.textNotificationDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNotifications.Holder target = this.target;
    // A second unbind finds the reference already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.message = null;
    target.date = null;
  }
}
