/*
 * Holds typed references to the fragment_scanned_shelf layout: a RecyclerView and a TextView under
 * a FrameLayout root, obtained by inflating that layout or by binding an existing tree through
 * bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentScannedShelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView shelf;

  @NonNull
  public final TextView textEmptyShelf;

  /**
   * Only bind calls this, once both children are found.
   */
  private FragmentScannedShelfBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView shelf,
      @NonNull TextView textEmptyShelf) {
    this.rootView = rootView;
    this.shelf = shelf;
    this.textEmptyShelf = textEmptyShelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannedShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannedShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout's root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_scanned_shelf, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannedShelfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at R.id.shelf or R.id.textEmptyShelf. A missing shelf is reported even if
    // textEmptyShelf is also absent, because the search stops at the first miss.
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

      // The FrameLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new FragmentScannedShelfBinding((FrameLayout) rootView, shelf, textEmptyShelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
