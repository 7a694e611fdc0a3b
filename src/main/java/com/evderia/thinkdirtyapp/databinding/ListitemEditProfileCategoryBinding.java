/*
 * Turns the listitem_edit_profile_category layout into typed references: inflate builds the view
 * tree and hands its root to bind, which finds the lock image and section label by id and stores
 * them with the root. A lookup that comes back null ends in a NullPointerException naming the
 * absent id, so a returned binding always holds every view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemEditProfileCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView premiumLock;

  @NonNull
  public final TextView sectionName;

  private ListitemEditProfileCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView premiumLock, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.premiumLock = premiumLock;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEditProfileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemEditProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; the parent only supplies
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.listitem_edit_profile_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEditProfileCategoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw after this block; only the success path returns from
    // inside it.
    missingId: {
      id = R.id.premium_lock;
      ImageView premiumLock = ViewBindings.findChildViewById(rootView, id);
      if (premiumLock == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      return new ListitemEditProfileCategoryBinding((LinearLayout) rootView, premiumLock,
          sectionName);
    }
    // If premium_lock is found but section_name is not, id still holds R.id.section_name and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
