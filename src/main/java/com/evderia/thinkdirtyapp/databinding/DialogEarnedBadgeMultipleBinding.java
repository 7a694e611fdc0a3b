/*
 * Binds the dialog_earned_badge_multiple layout, which uses the same badge image and close image
 * IDs as the single-badge dialog but replaces its two text views with a LinearLayout container.
 * inflate creates the tree and passes the root to bind, which resolves the three children and
 * wraps them together with the RelativeLayout root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogEarnedBadgeMultipleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageEarnedBadge;

  @NonNull
  public final ImageView imageViewEarnedBadgeClose;

  /**
   * A LinearLayout rather than a list widget; this holder only exposes it, so any children it
   * shows are added by the code that uses the binding.
   */
  @NonNull
  public final LinearLayout listNewEarnedBadges;

  private DialogEarnedBadgeMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEarnedBadge, @NonNull ImageView imageViewEarnedBadgeClose,
      @NonNull LinearLayout listNewEarnedBadges) {
    this.rootView = rootView;
    this.imageEarnedBadge = imageEarnedBadge;
    this.imageViewEarnedBadgeClose = imageViewEarnedBadgeClose;
    this.listNewEarnedBadges = listNewEarnedBadges;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnedBadgeMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnedBadgeMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true calls addView on parent, so it requires a non-null parent;
    // otherwise the root is returned unattached.
    View root = inflater.inflate(R.layout.dialog_earned_badge_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnedBadgeMultipleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks follow field order: imageEarnedBadge, then imageViewEarnedBadgeClose, then
    // listNewEarnedBadges. The first null ends the block with id still set to that view's ID.
    missingId: {
      id = R.id.imageEarnedBadge;
      ImageView imageEarnedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageEarnedBadge == null) {
        break missingId;
      }

      id = R.id.imageViewEarnedBadgeClose;
      ImageView imageViewEarnedBadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEarnedBadgeClose == null) {
        break missingId;
      }

      id = R.id.listNewEarnedBadges;
      LinearLayout listNewEarnedBadges = ViewBindings.findChildViewById(rootView, id);
      if (listNewEarnedBadges == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // here even after all lookups succeeded.
      return new DialogEarnedBadgeMultipleBinding((RelativeLayout) rootView, imageEarnedBadge,
          imageViewEarnedBadgeClose, listNewEarnedBadges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
