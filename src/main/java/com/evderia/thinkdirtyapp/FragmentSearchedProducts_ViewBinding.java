/*
 * Binds the searched-products screen. After the parent binds the unregistered-user views, four
 * views of this layout are looked up by id and stored in the fragment, including the list and the
 * pull-to-refresh container. unbind undoes this, clearing this class's fields before the parent's,
 * and throws if it is called a second time.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentSearchedProducts_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentSearchedProducts target;

  public FragmentSearchedProducts_ViewBinding(FragmentSearchedProducts target, View source) {
    super(target, source);

    this.target = target;

    // Lookups search only within source, so a missing id or a view of another class fails here at
    // bind time rather than later.
    target.searchedProductsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'searchedProductsList'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.unregisteredBackground = Utils.findRequiredViewAsType(source, R.id.unregisteredBackground, "field 'unregisteredBackground'", ImageView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    FragmentSearchedProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchedProductsList = null;
    target.errorText = null;
    target.unregisteredBackground = null;
    target.pullToRefreshView = null;

    super.unbind();
  }
}
