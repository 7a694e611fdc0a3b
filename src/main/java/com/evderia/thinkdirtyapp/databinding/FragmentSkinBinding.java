/*
 * Wraps the skin layout, a LinearLayout root holding a ViewPager2 and a TabLayout, in an object
 * with final typed references to them. inflate builds the tree and calls bind. bind requires both
 * children and throws a NullPointerException for the first missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 skinViewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, since bind is the only caller and passes only views it has found.
   */
  private FragmentSkinBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 skinViewpager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.skinViewpager = skinViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skin, parent, false);
    // With attachToParent true the parent has to be non-null, as addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // The pager is looked up before the tab layout, so if both are absent the error names
    // skin_viewpager.
    missingId: {
      id = R.id.skin_viewpager;
      ViewPager2 skinViewpager = ViewBindings.findChildViewById(rootView, id);
      if (skinViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentSkinBinding((LinearLayout) rootView, skinViewpager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
