/*
 * Binds the info-message dialog's title text, detail text and container layout from an inflated
 * view onto the dialog's fields, and clears them again on unbind.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class DialogInfoMessage_ViewBinding implements Unbinder {
  private DialogInfoMessage target;

  public DialogInfoMessage_ViewBinding(DialogInfoMessage target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field text
    // only names the field in that error message.
    target.beautyBoxTitle = Utils.findRequiredViewAsType(source, R.id.beautyBoxTitle, "field 'beautyBoxTitle'", TextView.class);
    target.beautyBoxDetailCopy = Utils.findRequiredViewAsType(source, R.id.beautyBoxDetailCopy, "field 'beautyBoxDetailCopy'", TextView.class);
    target.beautyBoxDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'beautyBoxDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogInfoMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beautyBoxTitle = null;
    target.beautyBoxDetailCopy = null;
    target.beautyBoxDialog = null;
  }
}
