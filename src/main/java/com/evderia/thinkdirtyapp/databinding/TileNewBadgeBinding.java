/*
 * Binds the tile_new_badge layout: a LinearLayout root holding one image and two text views.
 * inflate creates the view tree and optionally attaches it, then bind looks up the three children
 * by id in a fixed order. The lookup stops at the first missing child and throws with its resource
 * name. The root is exposed twice, through getRoot and through the newBadgeTile field, so both
 * refer to the same LinearLayout.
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

public final class TileNewBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEarnedBadge;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout newBadgeTile;

  @NonNull
  public final TextView textViewEarnedBadge1;

  @NonNull
  public final TextView textViewEarnedBadge2;

  private TileNewBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEarnedBadge,
      @NonNull LinearLayout newBadgeTile, @NonNull TextView textViewEarnedBadge1,
      @NonNull TextView textViewEarnedBadge2) {
    this.rootView = rootView;
    this.imageEarnedBadge = imageEarnedBadge;
    this.newBadgeTile = newBadgeTile;
    this.textViewEarnedBadge1 = textViewEarnedBadge1;
    this.textViewEarnedBadge2 = textViewEarnedBadge2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileNewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileNewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tile_new_badge, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileNewBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageEarnedBadge;
      ImageView imageEarnedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageEarnedBadge == null) {
        break missingId;
      }

      // No id is assigned here, so a missing-view failure can never name this field; a root that
      // is not a LinearLayout fails with ClassCastException instead. This cast comes after the
      // first lookup, so a missing image is reported before a wrong root type.
      LinearLayout newBadgeTile = (LinearLayout) rootView;

      id = R.id.textViewEarnedBadge1;
      TextView textViewEarnedBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedBadge1 == null) {
        break missingId;
      }

      id = R.id.textViewEarnedBadge2;
      TextView textViewEarnedBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedBadge2 == null) {
        break missingId;
      }

      return new TileNewBadgeBinding((LinearLayout) rootView, imageEarnedBadge, newBadgeTile,
          textViewEarnedBadge1, textViewEarnedBadge2);
    }
    // For example, with imageEarnedBadge and textViewEarnedBadge1 present but textViewEarnedBadge2
    // absent, id holds R.id.textViewEarnedBadge2 and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
