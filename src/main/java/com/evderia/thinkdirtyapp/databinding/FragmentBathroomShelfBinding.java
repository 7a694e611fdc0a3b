/*
 * Binds the fragment_bathroom_shelf layout, exposing its RecyclerView and the text shown alongside
 * it. The inflate overloads build the tree and call bind, which requires both children and throws
 * with the missing ID otherwise.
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

public final class FragmentBathroomShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shelf;

  @NonNull
  public final TextView textEmptyShelf;

  private FragmentBathroomShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shelf, @NonNull TextView textEmptyShelf) {
    this.rootView = rootView;
    this.shelf = shelf;
    this.textEmptyShelf = textEmptyShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBathroomShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBathroomShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToParent is false here; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bathroom_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBathroomShelfBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the view that failed: if shelf is found but textEmptyShelf is not,
    // the message names textEmptyShelf.
    missingId: {
      id = R.id.shelf;
      RecyclerView shelf = ViewBindings.findChildViewById(rootView, id);
      if (shelf == null) {
        break missingId;
      }

      id = R.id.textEmptyShelf;
      TextView textEmptyShelf = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyShelf == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentBathroomShelfBinding((ConstraintLayout) rootView, shelf, textEmptyShelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
