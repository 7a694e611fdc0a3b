/*
 * Looks up the search screen's ten views under a root view and stores them in ActivitySearch
 * fields, and unbind nulls the same fields again. The single-argument constructor uses the
 * activity window's decor view as the root, so it needs the content view already set.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;

public class ActivitySearch_ViewBinding implements Unbinder {
  private ActivitySearch target;

  public ActivitySearch_ViewBinding(ActivitySearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySearch_ViewBinding(ActivitySearch target, View source) {
    this.target = target;

    // Field and id names differ for some views: imageEmpty comes from imageSearchEmpty, text from
    // buttonText, number from buttonNumber and categoriesTitle from categorySelectedTitle.
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.imageSearchEmpty, "field 'imageEmpty'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.buttonText, "field 'text'", Button.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.buttonNumber, "field 'number'", Button.class);
    target.searchResultsText = Utils.findRequiredViewAsType(source, R.id.searchResultsText, "field 'searchResultsText'", TextView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoriesTitle = Utils.findRequiredViewAsType(source, R.id.categorySelectedTitle, "field 'categoriesTitle'", TextView.class);
    target.firstTimeWalkthrough = Utils.findRequiredViewAsType(source, R.id.firstTimeWalkthrough, "field 'firstTimeWalkthrough'", LinearLayout.class);
    target.clearSearchCategory = Utils.findRequiredViewAsType(source, R.id.clearSearchCategory, "field 'clearSearchCategory'", Button.class);
    // The expected type is the app's own PullToRefreshView, so a plain view under that id fails
    // the type check and throws.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    ActivitySearch target = this.target;
    // A repeated unbind throws here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity must not touch these views until a new binding is
    // made.
    target.imageEmpty = null;
    target.text = null;
    target.number = null;
    target.searchResultsText = null;
    target.searchRecyclerView = null;
    target.categoriesRecyclerView = null;
    target.categoriesTitle = null;
    target.firstTimeWalkthrough = null;
    target.clearSearchCategory = null;
    target.pullToRefreshView = null;
  }
}
