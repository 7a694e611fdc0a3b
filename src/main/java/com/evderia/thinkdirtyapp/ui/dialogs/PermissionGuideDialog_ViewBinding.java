/*
 * Wires a PermissionGuideDialog's two text views to its fields and click handlers, and undoes that
 * wiring on unbind. The one-argument constructor uses the dialog window's decor view as the search
 * root. The two-argument constructor finds each required view by id, casts it to TextView, stores
 * it on the dialog, and installs a debouncing click listener that calls directToSetting or
 * cancelGuide.
 */
package com.evderia.thinkdirtyapp.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  private PermissionGuideDialog target;

  /**
   * Kept here so unbind can remove the listener from the same view after the dialog's field has
   * been nulled.
   */
  private View goToSettingClickView;

  private View cancelGuideClickView;

  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionGuideDialog_ViewBinding(final PermissionGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goToSetting, "field 'goToSetting' and method 'directToSetting'");
    target.goToSetting = Utils.castView(view, R.id.goToSetting, "field 'goToSetting'", TextView.class);
    goToSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelGuide, "field 'cancelGuide' and method 'cancelGuide'");
    target.cancelGuide = Utils.castView(view, R.id.cancelGuide, "field 'cancelGuide'", TextView.class);
    cancelGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideDialog target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a second
    // call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToSetting = null;
    target.cancelGuide = null;

    goToSettingClickView.setOnClickListener(null);
    goToSettingClickView = null;
    cancelGuideClickView.setOnClickListener(null);
    cancelGuideClickView = null;
  }
}
