/*
 * Binds the three views of the badge sheet, from R.layout.bottom_sheet_badge_details, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up the description, the image
 * and the name in that order, and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the missing ID.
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

/**
 * Views of the sheet that shows one badge, certifier or award.
 */
public final class BottomSheetBadgeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeName;

  /**
   * Called only from bind once every view has been found, so none of the final fields is null.
   */
  private BottomSheetBadgeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeDescription, @NonNull ImageView badgeImage, @NonNull TextView badgeName) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeImage = badgeImage;
    this.badgeName = badgeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately,
    // so inflate returns the sheet's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_badge_details, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBadgeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_name;
      TextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root class throws a ClassCastException at this cast.
      return new BottomSheetBadgeDetailsBinding((LinearLayout) rootView, badgeDescription, badgeImage, badgeName);
    }
    // Example: if only badge_name is missing, the first two lookups pass, id holds
    // R.id.badge_name, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
