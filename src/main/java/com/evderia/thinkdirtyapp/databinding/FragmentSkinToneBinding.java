/*
 * Turns the skin tone layout into a binding object with final references to its LinearLayout root,
 * a RecyclerView and a title TextView. inflate produces the tree and delegates to bind. bind
 * resolves the list first and the title second, and fails with a NullPointerException on the first
 * ID that has no view.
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

public final class FragmentSkinToneBinding implements ViewBinding {
  /**
   * This is the same view given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView skinToneList;

  @NonNull
  public final TextView title;

  private FragmentSkinToneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView skinToneList, @NonNull TextView title) {
    this.rootView = rootView;
    this.skinToneList = skinToneList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skin_tone, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinToneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.skin_tone_list;
      RecyclerView skinToneList = ViewBindings.findChildViewById(rootView, id);
      if (skinToneList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentSkinToneBinding((LinearLayout) rootView, skinToneList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
