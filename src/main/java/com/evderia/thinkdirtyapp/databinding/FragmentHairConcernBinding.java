/*
 * Binds the fragment_hair_concern layout, a LinearLayout holding a title and a RecyclerView. The
 * inflate overloads create the tree and call bind, which finds both children and returns the
 * binding or throws a NullPointerException naming the missing id.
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

public final class FragmentHairConcernBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hairConcernList;

  @NonNull
  public final TextView title;

  private FragmentHairConcernBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hairConcernList, @NonNull TextView title) {
    this.rootView = rootView;
    this.hairConcernList = hairConcernList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens only through addView below. That
    // call throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_hair_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairConcernBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The list is looked up first, so when both views are missing the message names
    // hair_concern_list.
    missingId: {
      id = R.id.hair_concern_list;
      RecyclerView hairConcernList = ViewBindings.findChildViewById(rootView, id);
      if (hairConcernList == null) {
        break missingId;
      }

      id = R.id.title;
      // Shares R.id.title with other layouts; the lookup is confined to rootView.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHairConcernBinding((LinearLayout) rootView, hairConcernList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
