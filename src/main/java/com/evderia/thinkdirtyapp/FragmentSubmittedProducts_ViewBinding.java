/*
 * Binds the submitted-products screen. The parent binds the unregistered-user views first. Then
 * the product list, the error text, the unregistered background image and the pull-to-refresh
 * container are looked up by id in source and stored in the fragment. unbind nulls these four
 * fields and then the parent's.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentSubmittedProducts_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentSubmittedProducts target;

  public FragmentSubmittedProducts_ViewBinding(FragmentSubmittedProducts target, View source) {
    super(target, source);

    this.target = target;

    target.submittedProductsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'submittedProductsList'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.unregisteredBackground = Utils.findRequiredViewAsType(source, R.id.unregisteredBackground, "field 'unregisteredBackground'", ImageView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    FragmentSubmittedProducts target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submittedProductsList = null;
    target.errorText = null;
    target.unregisteredBackground = null;
    target.pullToRefreshView = null;

    // Calling the parent last releases the base fields only after this class's own fields are
    // cleared.
    super.unbind();
  }
}
