/*
 * Wraps one notification-category row: a description text and an on/off SwitchMaterial under a
 * ConstraintLayout root. inflate builds the tree from the categories layout and passes its root to
 * bind, which looks up both children and throws on the first one missing. getRoot returns that
 * root once bind has cast it.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evderia.thinkdirtyapp.R;

public final class ListitemNotificationCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryDesc;

  /**
   * Material switch type; callers read and set its checked state through this field.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  private ListitemNotificationCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryDesc, @NonNull SwitchMaterial notificationSwitch) {
    this.rootView = rootView;
    this.categoryDesc = categoryDesc;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNotificationCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNotificationCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_notification_categories, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNotificationCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here and falls to the throw, so the constructor never sees
    // a missing view.
    missingId: {
      id = R.id.categoryDesc;
      TextView categoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (categoryDesc == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      // The generic lookup is cast to SwitchMaterial at this assignment, so a view of another
      // class with this id throws ClassCastException.
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListitemNotificationCategoriesBinding((ConstraintLayout) rootView, categoryDesc,
          notificationSwitch);
    }
    // Names the id of the first missing child, categoryDesc being checked before
    // notification_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
