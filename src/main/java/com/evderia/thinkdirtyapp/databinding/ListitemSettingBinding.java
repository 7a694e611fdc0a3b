/*
 * Binds a settings-row layout and holds non-null fields for an arrow image, a category title, name
 * and description texts, and an inner ConstraintLayout. inflate creates the tree and hands it to
 * bind. bind checks the five IDs in order and throws on the first one that is missing.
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

public final class ListitemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView settingDesc;

  /**
   * Separate from rootView: both are ConstraintLayouts, but this one is found by ID below the
   * root, and the root itself is not searched by the lookup.
   */
  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView settingName;

  private ListitemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView categoryTitle, @NonNull TextView settingDesc,
      @NonNull ConstraintLayout settingLayout, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryTitle = categoryTitle;
    this.settingDesc = settingDesc;
    this.settingLayout = settingLayout;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the row root that bind
    // expects.
    View root = inflater.inflate(R.layout.listitem_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Missing IDs are reported one at a time. If category_title were absent, id would hold
      // R.id.category_title after the break, and the three later IDs would go unchecked.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.setting_desc;
      TextView settingDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingDesc == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ListitemSettingBinding((ConstraintLayout) rootView, arrow, categoryTitle,
          settingDesc, settingLayout, settingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
