/*
 * Looks up six views in an inflated layout, stores them in the fields of a FragmentHome, and
 * clears those same fields on unbind. The constructor runs on the UI thread with the fragment's
 * root view. Each lookup fails at once if an id is missing or the view has a different type.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.textSearchBar, "field 'searchBar'", TextView.class);
    target.scanBanner = Utils.findRequiredViewAsType(source, R.id.scanProductsBanner, "field 'scanBanner'", Button.class);
    target.bathroomRating = Utils.findRequiredViewAsType(source, R.id.homeImgBathroomRating, "field 'bathroomRating'", ImageView.class);
    target.myShelf = Utils.findRequiredViewAsType(source, R.id.textMyBathShelf, "field 'myShelf'", TextView.class);
    target.recentScan = Utils.findRequiredViewAsType(source, R.id.textRecentlyScanned, "field 'recentScan'", TextView.class);
    target.viewRecent = Utils.findRequiredViewAsType(source, R.id.textRecentlyScannedViewAll, "field 'viewRecent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // Unbinding works only once. The target reference is dropped before the fields are nulled, so
    // a second call finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.scanBanner = null;
    target.bathroomRating = null;
    target.myShelf = null;
    target.recentScan = null;
    target.viewRecent = null;
  }
}
