/*
 * Binds the activity_settings layout to typed fields: a title, two ConstraintLayout groups, a text
 * view, a switch, a list, a toolbar and a version text. inflate creates the view tree, and bind
 * looks up all eight children in the order of the constructor's parameters. If any one is missing,
 * bind throws with the resource name of the first one not found. No sub-layout here gets its own
 * nested binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evderia.thinkdirtyapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private top-level LinearLayout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ConstraintLayout debugLayout;

  @NonNull
  public final TextView disableViewLimit;

  @NonNull
  public final ConstraintLayout productViewLimit;

  /**
   * A SwitchMaterial found under product_view_limit_switch, kept separately from the
   * productViewLimit container that bind also requires.
   */
  @NonNull
  public final SwitchMaterial productViewLimitSwitch;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  /**
   * Called only from bind once every view is known to exist.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ConstraintLayout debugLayout,
      @NonNull TextView disableViewLimit, @NonNull ConstraintLayout productViewLimit,
      @NonNull SwitchMaterial productViewLimitSwitch, @NonNull RecyclerView settingsList,
      @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.debugLayout = debugLayout;
    this.disableViewLimit = disableViewLimit;
    this.productViewLimit = productViewLimit;
    this.productViewLimitSwitch = productViewLimitSwitch;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early means a lookup failed, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.debug_layout;
      ConstraintLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.disable_view_limit;
      TextView disableViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (disableViewLimit == null) {
        break missingId;
      }

      id = R.id.product_view_limit;
      ConstraintLayout productViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (productViewLimit == null) {
        break missingId;
      }

      id = R.id.product_view_limit_switch;
      SwitchMaterial productViewLimitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productViewLimitSwitch == null) {
        break missingId;
      }

      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only if all eight views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, categoryTitle, debugLayout,
          disableViewLimit, productViewLimit, productViewLimitSwitch, settingsList, toolbar,
          version);
    }
    // Example: if toolbar is absent, the six earlier lookups pass, the break leaves id as
    // R.id.toolbar, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
