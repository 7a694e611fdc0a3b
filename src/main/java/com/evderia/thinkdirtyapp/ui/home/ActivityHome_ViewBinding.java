/*
 * Looks up ActivityHome's drawer, menu list, profile and toolbar views by id and stores them in
 * the activity's fields. Clicks on the profile picture, the profile text and the user name all go
 * to the activity's single onClick. The views that received click listeners are also kept here, so
 * unbind can detach those listeners as well as null the activity's fields. Construction and unbind
 * are marked for the UI thread, and unbind may run only once.
 */
package com.evderia.thinkdirtyapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class ActivityHome_ViewBinding implements Unbinder {
  private ActivityHome target;

  /**
   * These are held only so unbind can remove the click listeners after the activity's fields have
   * been nulled.
   */
  private View profilePicClickable;
  private View viewProfileClickable;
  private View userNameClickable;

  @UiThread
  public ActivityHome_ViewBinding(ActivityHome target) {
    // The single-argument form binds against the window's decor view, so every id is searched
    // across the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHome_ViewBinding(final ActivityHome target, View source) {
    this.target = target;

    View view;
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.menu_drawer, "field 'drawerView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerList = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'drawerList'", ListView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.imageMenuProfile, "field 'profilePic' and method 'onClick'");
    target.profilePic = Utils.castView(view, R.id.imageMenuProfile, "field 'profilePic'", ImageView.class);
    profilePicClickable = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has run once more
    // after an accepted click, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewProfile, "field 'viewProfile' and method 'onClick'");
    target.viewProfile = Utils.castView(view, R.id.textViewProfile, "field 'viewProfile'", TextView.class);
    viewProfileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textUserName, "field 'userName' and method 'onClick'");
    target.userName = Utils.castView(view, R.id.textUserName, "field 'userName'", TextView.class);
    userNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHome target = this.target;
    // Nulling target up front makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerView = null;
    target.drawerLayout = null;
    target.drawerList = null;
    target.profilePic = null;
    target.viewProfile = null;
    target.userName = null;
    target.toolbar = null;

    // The listeners capture the activity, so they are removed to keep the views from holding a
    // reference to it after unbinding.
    profilePicClickable.setOnClickListener(null);
    profilePicClickable = null;
    viewProfileClickable.setOnClickListener(null);
    viewProfileClickable = null;
    userNameClickable.setOnClickListener(null);
    userNameClickable = null;
  }
}
