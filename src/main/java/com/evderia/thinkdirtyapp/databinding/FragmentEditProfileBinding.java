/*
 * Gives typed access to the fragment_edit_profile layout: a ScrollView root holding three
 * FragmentContainerView children. bind finds the three containers by id in a fixed order. It
 * returns a binding only when all are present, and otherwise throws NullPointerException naming
 * the first missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The binding reaches only the container view, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView aboutMeItemContainer;

  @NonNull
  public final FragmentContainerView ingredientPrefItemContainer;

  @NonNull
  public final FragmentContainerView profileItemContainer;

  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull FragmentContainerView aboutMeItemContainer,
      @NonNull FragmentContainerView ingredientPrefItemContainer,
      @NonNull FragmentContainerView profileItemContainer) {
    this.rootView = rootView;
    this.aboutMeItemContainer = aboutMeItemContainer;
    this.ingredientPrefItemContainer = ingredientPrefItemContainer;
    this.profileItemContainer = profileItemContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, the root type this binding is built around.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent layout params apply while the returned view stays the
    // ScrollView root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the root is added before bind can
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the failure message names the container that was not
      // found.
      id = R.id.about_me_item_container;
      FragmentContainerView aboutMeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeItemContainer == null) {
        break missingId;
      }

      id = R.id.ingredient_pref_item_container;
      FragmentContainerView ingredientPrefItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefItemContainer == null) {
        break missingId;
      }

      id = R.id.profile_item_container;
      FragmentContainerView profileItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileItemContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentEditProfileBinding((ScrollView) rootView, aboutMeItemContainer,
          ingredientPrefItemContainer, profileItemContainer);
    }
    // For example, a layout without ingredient_pref_item_container breaks at the second lookup,
    // and the name ends in ":id/ingredient_pref_item_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
