/*
 * Binds the category list and the error text view of the fragment by id, failing at once if either
 * is missing or of another type, and clears both on unbind.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentProductCategories_ViewBinding implements Unbinder {
  private FragmentProductCategories target;

  @UiThread
  public FragmentProductCategories_ViewBinding(FragmentProductCategories target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_product_categories, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'loading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProductCategories target = this.target;
    // A repeated unbind throws because the reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
  }
}
