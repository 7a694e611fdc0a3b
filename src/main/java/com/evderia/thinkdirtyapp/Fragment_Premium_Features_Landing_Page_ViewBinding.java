/*
 * Binds the premium-features landing page's RecyclerView into the fragment's list field, after the
 * parent binds the unregistered-user views. unbind clears list first and then delegates to the
 * parent. It throws if target was already cleared.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class Fragment_Premium_Features_Landing_Page_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private Fragment_Premium_Features_Landing_Page target;

  public Fragment_Premium_Features_Landing_Page_ViewBinding(Fragment_Premium_Features_Landing_Page target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.landing_page_recyclerview, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_Premium_Features_Landing_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
