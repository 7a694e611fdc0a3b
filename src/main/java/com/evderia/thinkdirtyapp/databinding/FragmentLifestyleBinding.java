/*
 * Binds the fragment_lifestyle layout, a ConstraintLayout root holding a RecyclerView and a title
 * TextView, into final typed fields. inflate builds the view tree and passes its root to bind,
 * which requires both children and throws naming the first one missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentLifestyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lifestyleList;

  @NonNull
  public final TextView title;

  private FragmentLifestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lifestyleList, @NonNull TextView title) {
    this.rootView = rootView;
    this.lifestyleList = lifestyleList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lifestyle, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view was inflated unattached
      // so that bind receives the layout root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lifestyle_list;
      RecyclerView lifestyleList = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleList == null) {
        break missingId;
      }

      // Checked only after lifestyle_list is found, so when both views are missing the error names
      // lifestyle_list.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // exist.
      return new FragmentLifestyleBinding((ConstraintLayout) rootView, lifestyleList, title);
    }
    // id is the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
