/*
 * Binds the fragment_about_me_item layout: a container, one category header and four profile rows,
 * with the header and each row wrapped in its own nested binding. bind looks the children up in a
 * fixed order and hands each included row's view to that row type's bind. It then either returns
 * the finished holder or throws, naming the first ID that had no view. The inflate overloads only
 * build the view tree and delegate to bind, so a root from any source goes through the same
 * checks.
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

public final class FragmentAboutMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutMeContainer;

  /**
   * Nested binding created by ListitemEditProfileCategoryBinding.bind from the view found under
   * R.id.category, not a plain view.
   */
  @NonNull
  public final ListitemEditProfileCategoryBinding category;

  /**
   * All four rows share one binding type, so each exposes the same set of fields for its own row.
   */
  @NonNull
  public final ListitemEditProfileBinding eyesItem;

  @NonNull
  public final ListitemEditProfileBinding hairItem;

  @NonNull
  public final ListitemEditProfileBinding lifestyleItem;

  @NonNull
  public final ListitemEditProfileBinding skinItem;

  private FragmentAboutMeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutMeContainer, @NonNull ListitemEditProfileCategoryBinding category,
      @NonNull ListitemEditProfileBinding eyesItem, @NonNull ListitemEditProfileBinding hairItem,
      @NonNull ListitemEditProfileBinding lifestyleItem,
      @NonNull ListitemEditProfileBinding skinItem) {
    this.rootView = rootView;
    this.aboutMeContainer = aboutMeContainer;
    this.category = category;
    this.eyesItem = eyesItem;
    this.hairItem = hairItem;
    this.lifestyleItem = lifestyleItem;
    this.skinItem = skinItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its root, then added by hand; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_about_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks here with id naming that view. For
    // example, if only hair_item is absent, the category header and eyes row are already bound
    // when the message for hair_item is thrown.
    missingId: {
      id = R.id.about_me_container;
      LinearLayout aboutMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeContainer == null) {
        break missingId;
      }

      id = R.id.category;
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // This method checks only that the included root exists; anything the nested bind rejects
      // inside that row surfaces from that call instead of the exception below.
      ListitemEditProfileCategoryBinding binding_category = ListitemEditProfileCategoryBinding.bind(category);

      id = R.id.eyes_item;
      View eyesItem = ViewBindings.findChildViewById(rootView, id);
      if (eyesItem == null) {
        break missingId;
      }
      ListitemEditProfileBinding binding_eyesItem = ListitemEditProfileBinding.bind(eyesItem);

      id = R.id.hair_item;
      View hairItem = ViewBindings.findChildViewById(rootView, id);
      if (hairItem == null) {
        break missingId;
      }
      ListitemEditProfileBinding binding_hairItem = ListitemEditProfileBinding.bind(hairItem);

      id = R.id.lifestyle_item;
      View lifestyleItem = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleItem == null) {
        break missingId;
      }
      ListitemEditProfileBinding binding_lifestyleItem = ListitemEditProfileBinding.bind(lifestyleItem);

      id = R.id.skin_item;
      View skinItem = ViewBindings.findChildViewById(rootView, id);
      if (skinItem == null) {
        break missingId;
      }
      ListitemEditProfileBinding binding_skinItem = ListitemEditProfileBinding.bind(skinItem);

      // The cast requires a LinearLayout root; a root of another type fails here with
      // ClassCastException, not the missing-view exception.
      return new FragmentAboutMeItemBinding((LinearLayout) rootView, aboutMeContainer,
          binding_category, binding_eyesItem, binding_hairItem, binding_lifestyleItem,
          binding_skinItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
