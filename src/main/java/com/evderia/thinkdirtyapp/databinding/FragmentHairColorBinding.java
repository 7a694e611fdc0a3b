/*
 * Binds the fragment_hair_color layout: a title, a NestedScrollView and two RecyclerViews under a
 * ConstraintLayout root. Both inflate overloads build the tree and delegate to bind, and bind can
 * also wrap an already inflated tree. bind resolves the four children one after another and
 * constructs the binding only when all of them exist. Otherwise it throws a NullPointerException
 * that carries the resource name of the first missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentHairColorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorTreatedHairList;

  @NonNull
  public final RecyclerView hairColorList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private FragmentHairColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorTreatedHairList, @NonNull RecyclerView hairColorList,
      @NonNull NestedScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.colorTreatedHairList = colorTreatedHairList;
    this.hairColorList = hairColorList;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then adds the root only on
    // request. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hair_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairColorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order and id is updated first, so after a break id identifies the
    // earliest missing view. For example, if hair_color_list and title are both missing, the
    // message names hair_color_list.
    missingId: {
      id = R.id.color_treated_hair_list;
      RecyclerView colorTreatedHairList = ViewBindings.findChildViewById(rootView, id);
      if (colorTreatedHairList == null) {
        break missingId;
      }

      id = R.id.hair_color_list;
      RecyclerView hairColorList = ViewBindings.findChildViewById(rootView, id);
      if (hairColorList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts; the search stays within rootView, so only this
      // layout's title is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHairColorBinding((ConstraintLayout) rootView, colorTreatedHairList,
          hairColorList, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
