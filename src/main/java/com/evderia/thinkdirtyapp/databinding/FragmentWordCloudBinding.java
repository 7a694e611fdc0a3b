/*
 * Gives typed access to the two required children of the fragment_word_cloud layout. The inflate
 * overloads create the tree, optionally add it to a parent, and delegate to bind. bind finds the
 * bubble container and the empty-shelf text by id and throws, naming the id, when either is
 * absent. Once built, the binding only hands back the views it captured.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Binds fragment_word_cloud: the frame the ingredient bubbles are placed in and the empty-shelf
 * text.
 */
public final class FragmentWordCloudBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so a layout whose top element is another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cloudContainer;

  @NonNull
  public final TextView textEmptyShelf;

  private FragmentWordCloudBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cloudContainer, @NonNull TextView textEmptyShelf) {
    this.rootView = rootView;
    this.cloudContainer = cloudContainer;
    this.textEmptyShelf = textEmptyShelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCloudBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found;
    // cloud_container is checked before text_empty_shelf.
    missingId: {
      id = R.id.cloud_container;
      FrameLayout cloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudContainer == null) {
        break missingId;
      }

      id = R.id.text_empty_shelf;
      TextView textEmptyShelf = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyShelf == null) {
        break missingId;
      }

      return new FragmentWordCloudBinding((FrameLayout) rootView, cloudContainer, textEmptyShelf);
    }
    // Converts the failing id to its resource name so the exception message identifies which
    // layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
