/*
 * Binds the fragment_hair layout, whose LinearLayout root holds a ViewPager2 and a TabLayout. Both
 * inflate overloads produce the tree and pass it to bind, which looks up the two children and
 * returns the binding or throws a NullPointerException naming the missing id.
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

public final class FragmentHairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 hairViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHairBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 hairViewpager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.hairViewpager = hairViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; the root is attached by addView when
    // attachToParent is true, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.fragment_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first missing view. If both views are
    // absent, hair_viewpager is the one named.
    missingId: {
      id = R.id.hair_viewpager;
      ViewPager2 hairViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hairViewpager == null) {
        break missingId;
      }

      // The same id is a ConstraintLayout in the history binding; each binding types it to match
      // its own layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHairBinding((LinearLayout) rootView, hairViewpager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
