/*
 * Wraps the activity_home layout in typed fields, with the root held as a FrameLayout. inflate
 * inflates the layout and always hands the root to bind. bind looks up twelve required child views
 * by id in a fixed order. It wraps two of them, bottom_nav_view and tooltip_view, in their own
 * binding classes before building the object. The first id that is not found stops the sequence,
 * and bind throws with that id's resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the bottom_nav_view view, not the view itself.
   */
  @NonNull
  public final NavigationViewBinding bottomNavView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, since bind uses the root here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final LinearLayout homeTitleLayout;

  @NonNull
  public final FloatingActionButton scanFab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout tooltipLayout;

  /**
   * Holds the binding built from the tooltip_view view rather than the raw view.
   */
  @NonNull
  public final TooltipPopupBinding tooltipView;

  @NonNull
  public final TextView unreadNotificationCount;

  /**
   * Private, so instances come only from bind with every reference already checked.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull NavigationViewBinding bottomNavView, @NonNull LinearLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout homeLayout, @NonNull LinearLayout homeTitleLayout,
      @NonNull FloatingActionButton scanFab, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage, @NonNull TextView toolbarTitle,
      @NonNull FrameLayout tooltipLayout, @NonNull TooltipPopupBinding tooltipView,
      @NonNull TextView unreadNotificationCount) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.homeLayout = homeLayout;
    this.homeTitleLayout = homeTitleLayout;
    this.scanFab = scanFab;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.tooltipLayout = tooltipLayout;
    this.tooltipView = tooltipView;
    this.unreadNotificationCount = unreadNotificationCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A given parent still supplies layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break exits with id holding the id that failed its lookup. Only the return at the
    // block's end skips the throw below.
    missingId: {
      id = R.id.bottom_nav_view;
      View bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }
      // Runs only once bottomNavView is known to be non-null, and before any later lookup.
      NavigationViewBinding binding_bottomNavView = NavigationViewBinding.bind(bottomNavView);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself becomes homeLayout. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout homeLayout = (FrameLayout) rootView;

      id = R.id.home_title_layout;
      LinearLayout homeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLayout == null) {
        break missingId;
      }

      id = R.id.scan_fab;
      FloatingActionButton scanFab = ViewBindings.findChildViewById(rootView, id);
      if (scanFab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Order sets which id is reported. If tooltip_layout and unread_notification_count are both
      // absent, the message names tooltip_layout.
      id = R.id.tooltip_layout;
      FrameLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_view;
      View tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, ahead of the
      // unread_notification_count lookup.
      TooltipPopupBinding binding_tooltipView = TooltipPopupBinding.bind(tooltipView);

      id = R.id.unread_notification_count;
      TextView unreadNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotificationCount == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of their views. rootView appears twice, once as
      // the root and once as homeLayout.
      return new ActivityHomeBinding((FrameLayout) rootView, binding_bottomNavView, contentLayout,
          coordinatorLayout, fragmentContainer, homeLayout, homeTitleLayout, scanFab, toolbar,
          toolbarImage, toolbarTitle, tooltipLayout, binding_tooltipView, unreadNotificationCount);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
