/*
 * Binds the three text views of the image-source dialog, for cancel, take-photo and gallery
 * choice, from the given view and clears them on unbind.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class SelectImageSourceDialog_ViewBinding implements Unbinder {
  private SelectImageSourceDialog target;

  public SelectImageSourceDialog_ViewBinding(SelectImageSourceDialog target, View source) {
    this.target = target;

    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancelDialog'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    // Lookups run in order; if this one throws, the two fields assigned above stay set on the
    // dialog.
    target.chooseGallery = Utils.findRequiredViewAsType(source, R.id.chooseGallery, "field 'chooseGallery'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectImageSourceDialog target = this.target;
    // Calling unbind a second time throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelDialog = null;
    target.takePhoto = null;
    target.chooseGallery = null;
  }
}
