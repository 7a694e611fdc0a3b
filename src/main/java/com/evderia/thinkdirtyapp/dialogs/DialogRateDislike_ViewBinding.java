/*
 * Looks up the dismiss and contact buttons of the dislike dialog in the source view, stores them
 * on the dialog, and releases them on unbind.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class DialogRateDislike_ViewBinding implements Unbinder {
  private DialogRateDislike target;

  public DialogRateDislike_ViewBinding(DialogRateDislike target, View source) {
    this.target = target;

    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", Button.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contactUs, "field 'contactUs'", Button.class);
  }

  @Override
  public void unbind() {
    DialogRateDislike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the dialog reference before clearing its fields means any later unbind throws
    // instead of touching the dialog again.
    this.target = null;

    target.dismiss = null;
    target.contactUs = null;
  }
}
