/*
 * Extends the parent binding for the unregistered-user fragment with five views of the likes
 * screen. The superclass constructor binds its own views first. unbind nulls this class's fields
 * before delegating upward, so both layers are cleared in one call.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentLikes_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentLikes target;

  @UiThread
  public FragmentLikes_ViewBinding(FragmentLikes target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view cannot be cast to the
    // given class; the quoted string names the field in that error.
    target.emptyText1 = Utils.findRequiredViewAsType(source, R.id.textLikesEmpty1, "field 'emptyText1'", TextView.class);
    target.likesSearchView = Utils.findRequiredViewAsType(source, R.id.listLikesView, "field 'likesSearchView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.likesEmptyLayout, "field 'emptyContainer'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.unregisteredBackground, "field 'background'", ImageView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    FragmentLikes target = this.target;
    // A second unbind throws here, before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText1 = null;
    target.likesSearchView = null;
    target.emptyContainer = null;
    target.background = null;
    target.pullToRefreshView = null;

    super.unbind();
  }
}
