/*
 * Holds the ImageView and TextView of the activity_search_tabs layout, which bind finds under a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_search_tabs and hands it
 * to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Use the static factory methods to create a new instance of
 * this class.
 */
@SuppressWarnings("unchecked")
public final class ActivitySearchTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activitySearchTabIcon;

  @NonNull
  public final TextView activitySearchTabText;

  private ActivitySearchTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activitySearchTabIcon, @NonNull TextView activitySearchTabText) {
    this.rootView = rootView;
    this.activitySearchTabIcon = activitySearchTabIcon;
    this.activitySearchTabText = activitySearchTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching, so the layout's own root is returned. When attachToRoot is true,
    // the root is added to parent below, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_search_tabs, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTabsBinding bind(@NonNull View rootView) {
    int id;
    // A missing ID breaks out to the throw, with id holding the ID that failed. The icon is
    // checked before the text, so if both are absent only the icon's ID is reported.
    missingId: {
      id = R.id.activity_search_tab_icon;
      ImageView activitySearchTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTabIcon == null) {
        break missingId;
      }

      id = R.id.activity_search_tab_text;
      TextView activitySearchTabText = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTabText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySearchTabsBinding((ConstraintLayout) rootView, activitySearchTabIcon,
          activitySearchTabText);
    }
    // The message carries the full resource name, for example package:id/activity_search_tab_icon,
    // so the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
