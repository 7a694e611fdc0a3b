/*
 * Binds R.layout.activity_personal_notifications, with a LinearLayout root, a FrameLayout
 * empty_layout, a RecyclerView notification_list, a TextView notification_setting and a toolbar.
 * inflate creates the tree, and bind finds the four children in order and throws at the first
 * absent id. Unlike the other bindings here, it holds no toolbar_title and no nested binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityPersonalNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id empty_layout as ActivityIngredientSearchBinding but is typed FrameLayout
   * here; each binding casts to the type in its own layout.
   */
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final TextView notificationSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs this, and only after all four lookups succeed.
   */
  private ActivityPersonalNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull RecyclerView notificationList,
      @NonNull TextView notificationSetting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.notificationList = notificationList;
    this.notificationSetting = notificationSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout root; parent, if non-null, supplies
    // only its layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_personal_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks to the throw below; reaching the return inside means every view was
    // found.
    missingId: {
      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      TextView notificationSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind has a root other than a
      // LinearLayout.
      return new ActivityPersonalNotificationsBinding((LinearLayout) rootView, emptyLayout,
          notificationList, notificationSetting, toolbar);
    }
    // For example, if notification_setting is absent after empty_layout and notification_list were
    // found, the message names id/notification_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
