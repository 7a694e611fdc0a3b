/*
 * Finds the required loaderImage view in the source view, casts it to ImageView and stores it on
 * the TdProgressDialog; unbind clears that field and throws IllegalStateException if it is called
 * a second time.
 */
package com.evderia.thinkdirtyapp.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class TdProgressDialog_ViewBinding implements Unbinder {
  private TdProgressDialog target;

  @UiThread
  public TdProgressDialog_ViewBinding(TdProgressDialog target, View source) {
    this.target = target;

    target.loaderImage = Utils.findRequiredViewAsType(source, R.id.loaderImage, "field 'loaderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TdProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderImage = null;
  }
}
