/*
 * Binds the fragment_profile_item layout: a root LinearLayout, two included sub-layouts each
 * wrapped in its own binding, and a profileContainer LinearLayout. inflate inflates the layout and
 * forwards it to bind. bind checks each id, builds the nested bindings from the found views, and
 * constructs the holder only once all three are present; otherwise it throws with the missing id's
 * resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding for the view under id category, built by ListitemEditProfileCategoryBinding.bind
   * from that view rather than from this root.
   */
  @NonNull
  public final ListitemEditProfileCategoryBinding category;

  @NonNull
  public final ListitemEditProfileBinding item;

  @NonNull
  public final LinearLayout profileContainer;

  private FragmentProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListitemEditProfileCategoryBinding category,
      @NonNull ListitemEditProfileBinding item, @NonNull LinearLayout profileContainer) {
    this.rootView = rootView;
    this.category = category;
    this.item = item;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.category;
      // Looked up as a plain View because only the nested binding needs its type; a null here
      // breaks out before the nested bind is ever called.
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      ListitemEditProfileCategoryBinding binding_category = ListitemEditProfileCategoryBinding.bind(category);

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, so both complete before profile_container
      // is checked.
      ListitemEditProfileBinding binding_item = ListitemEditProfileBinding.bind(item);

      id = R.id.profile_container;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      return new FragmentProfileItemBinding((LinearLayout) rootView, binding_category, binding_item,
          profileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
