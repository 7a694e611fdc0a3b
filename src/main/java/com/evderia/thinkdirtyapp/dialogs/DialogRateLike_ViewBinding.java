/*
 * Binds the like dialog's remind and dismiss buttons and its rate_five layout from the supplied
 * view, and resets all three to null on unbind.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class DialogRateLike_ViewBinding implements Unbinder {
  private DialogRateLike target;

  public DialogRateLike_ViewBinding(DialogRateLike target, View source) {
    this.target = target;

    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", Button.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", Button.class);
    // rateFive is bound as a LinearLayout, not a Button, so the view under R.id.rate_five must be
    // a LinearLayout or the lookup throws.
    target.rateFive = Utils.findRequiredViewAsType(source, R.id.rate_five, "field 'rateFive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogRateLike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind = null;
    target.dismiss = null;
    target.rateFive = null;
  }
}
