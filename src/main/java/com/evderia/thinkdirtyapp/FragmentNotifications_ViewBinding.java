/*
 * Binds the fragment's empty-state layout, empty-state text and list views from its inflated
 * layout, and clears them on unbind. A missing view or a wrong type fails as soon as the binding
 * is built.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentNotifications_ViewBinding implements Unbinder {
  private FragmentNotifications target;

  @UiThread
  public FragmentNotifications_ViewBinding(FragmentNotifications target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.notificationsEmptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.textNotficationsEmpty, "field 'emptyText'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNotifications target = this.target;
    // Clearing twice is rejected, since the reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.emptyText = null;
    target.list = null;
  }
}
