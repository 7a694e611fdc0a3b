/*
 * Wires the rate-app dialog's two buttons into its fields from the given view and sets them back
 * to null on unbind.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class DialogRateApp_ViewBinding implements Unbinder {
  private DialogRateApp target;

  public DialogRateApp_ViewBinding(DialogRateApp target, View source) {
    this.target = target;

    target.notUseful = Utils.findRequiredViewAsType(source, R.id.not_useful, "field 'notUseful'", Button.class);
    target.useful = Utils.findRequiredViewAsType(source, R.id.useful, "field 'useful'", Button.class);
  }

  @Override
  public void unbind() {
    DialogRateApp target = this.target;
    // A second unbind is rejected here; clearing this.target first means the field resets below
    // run against the dialog only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notUseful = null;
    target.useful = null;
  }
}
