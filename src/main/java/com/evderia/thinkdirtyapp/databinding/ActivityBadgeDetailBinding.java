/*
 * Binds the badge detail layout, a LinearLayout root with a badge image, title and description
 * text views and a toolbar, to typed final fields. Both inflate overloads end in bind, which finds
 * each child by ID in a fixed order and constructs the binding only when all four exist. Otherwise
 * bind throws, naming the first missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ActivityBadgeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final TextView textViewBadgeDescription;

  @NonNull
  public final TextView textViewBadgeTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBadgeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBadge, @NonNull TextView textViewBadgeDescription,
      @NonNull TextView textViewBadgeTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewBadge = imageViewBadge;
    this.textViewBadgeDescription = textViewBadgeDescription;
    this.textViewBadgeTitle = textViewBadgeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // through the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks stop at the first null, so if the image and the toolbar are both absent, only the
      // image ID is reported.
      id = R.id.imageViewBadge;
      ImageView imageViewBadge = rootView.findViewById(id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewBadgeDescription;
      TextView textViewBadgeDescription = rootView.findViewById(id);
      if (textViewBadgeDescription == null) {
        break missingId;
      }

      id = R.id.textViewBadgeTitle;
      TextView textViewBadgeTitle = rootView.findViewById(id);
      if (textViewBadgeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityBadgeDetailBinding((LinearLayout) rootView, imageViewBadge,
          textViewBadgeDescription, textViewBadgeTitle, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar is reported with a
    // name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
