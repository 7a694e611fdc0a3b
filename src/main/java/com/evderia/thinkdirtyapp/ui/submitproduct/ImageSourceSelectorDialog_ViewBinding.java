/*
 * Looks up the dialog's three option views by id in the inflated dialog layout and stores them in
 * the dialog's fields, then nulls them again on unbind. A missing or retyped id throws at binding
 * time.
 */
package com.evderia.thinkdirtyapp.ui.submitproduct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class ImageSourceSelectorDialog_ViewBinding implements Unbinder {
  private ImageSourceSelectorDialog target;

  public ImageSourceSelectorDialog_ViewBinding(ImageSourceSelectorDialog target, View source) {
    this.target = target;

    target.fromGallery = Utils.findRequiredViewAsType(source, R.id.chooseGallery, "field 'fromGallery'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSourceSelectorDialog target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromGallery = null;
    target.takePhoto = null;
    target.cancel = null;
  }
}
