/*
 * Binds the fragment_hair_type layout, a LinearLayout with a title and a RecyclerView. Both
 * inflate overloads hand the new tree to bind, which resolves the two children and either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentHairTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hairTypeList;

  @NonNull
  public final TextView title;

  private FragmentHairTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hairTypeList, @NonNull TextView title) {
    this.rootView = rootView;
    this.hairTypeList = hairTypeList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only; the root is attached by addView when requested. A
    // null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.fragment_hair_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // hair_type_list is checked before title, so if both views are missing the list's id is the
    // one reported.
    missingId: {
      id = R.id.hair_type_list;
      RecyclerView hairTypeList = ViewBindings.findChildViewById(rootView, id);
      if (hairTypeList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHairTypeBinding((LinearLayout) rootView, hairTypeList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
